/*
 * Lists vehicle types in a RecyclerView, one text row for each CarsetBean.DataBean in a list the
 * caller supplies through setList. Binding colors each row from the item's tui and checked flags.
 * A tap flips the checked flag on the item object itself, so the selection lives in the list and
 * the caller can read it back from the same objects.
 */
package com.lanritor.huoyunkehu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.CarsetBean;

import java.util.ArrayList;
import java.util.List;

public class ChexingAdapter extends RecyclerView.Adapter<ChexingAdapter.leftViewHolder> {

    private Context context;
    private List<CarsetBean.DataBean> list;
    private OnItemClickListener oncheItemClickListener;


    /**
     * Starts with an empty list so that getItemCount and binding work before setList is called.
     */
    public ChexingAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object, so the checked flags set by taps show up in that same list.
     * The caller must notify the adapter after replacing the list, and a null list counts as zero
     * rows.
     */
    public void setList(List<CarsetBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public leftViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.left_layout_item, viewGroup, false);
        return new leftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final leftViewHolder viewHolder, final int position) {
        final CarsetBean.DataBean dataBean = list.get(position);
        // A tui of 1 marks a recommended type, shown dark with a suffix. Any other value is shown
        // grey. A checked type is shown green, as the tap below left it.
        if (dataBean.getTui() == 1) {
            viewHolder.tv_name.setText(dataBean.getCar_name() + "（推荐）");
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));
        } else {
            viewHolder.tv_name.setText(dataBean.getCar_name());
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.gray8e8e));
        }
        if (dataBean.isIschecked()) {
            viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.green972));
        }


        // A tui of 0 only shows a toast and leaves the flag unchanged. Any other tui value toggles
        // the checked flag and repaints the row at once, with no rebind. Checked turns green.
        // Unchecked turns dark even for a type whose tui is not 1, and stays that way until the
        // row is bound again.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean.getTui() == 0) {
                    Toast.makeText(context, "该车型不可选", Toast.LENGTH_SHORT).show();
                } else if (list.get(position).isIschecked()) {
                    viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));
                    list.get(position).setIschecked(false);
                } else {
                    viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.green972));
                    list.get(position).setIschecked(true);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the single name view, which is looked up once for each inflated row.
     */
    class leftViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;

        public leftViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.name);
        }
    }


    public void setOncheItemClickListener(OnItemClickListener oncheItemClickListener) {
        this.oncheItemClickListener = oncheItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, String carName, String id);
    }
}
