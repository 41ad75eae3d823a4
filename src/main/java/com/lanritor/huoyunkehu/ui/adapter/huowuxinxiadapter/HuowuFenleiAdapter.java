/*
 * Shows the goods categories from InformationBean as a vertical list of names. The caller supplies
 * the list, moves the highlight with setSelectedPosition and registers a listener that receives
 * the position, id and goods name of a tapped row. Highlighting is worked out only in
 * onBindViewHolder from selectedPosition, so the caller must refresh the adapter for a new choice
 * to appear. The listener only reports the tap and leaves the highlight unchanged.
 */
package com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.InformationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the Fenlei category list. The row at selectedPosition gets a white background and yellow
 * text. The rest are grey with dark text.
 */
public class HuowuFenleiAdapter extends RecyclerView.Adapter<HuowuFenleiAdapter.leftViewHolder> {
    private Context context;
    private List<InformationBean.DataBean.GoodsNameBeanX.ListBean> list;
    /**
     * Starts at 0, so the first category is highlighted before any choice is made. The other
     * adapters here start at -1.
     */
    private int selectedPosition = 0;

    public HuowuFenleiAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The reference is stored as given and no refresh is triggered. A null list makes getItemCount
     * return zero.
     */
    public void setList(List<InformationBean.DataBean.GoodsNameBeanX.ListBean> list) {
        this.list = list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Changes only the field; the caller must notify the adapter so the old row and the new row
     * are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public leftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout must contain a TextView with id name, which the holder looks up.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_listitem_gray_text, parent, false);
        return new leftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final leftViewHolder holder, final int position) {
        InformationBean.DataBean.GoodsNameBeanX.ListBean bean = list.get(position);
        holder.tv_name.setText(bean.getGoods_name());
        // Plain background colours are used here rather than rounded drawables. Both states are
        // set every time, because holders are reused across positions.
        if (position == getSelectedPosition()) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.yellow603));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grayF3F3));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. The listener has to be set before
                // rows can be tapped.
                onFenleiItemClickListener.onClick(position, list.get(position).getId(), list.get(position)
                        .getGoods_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class leftViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;

        public leftViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnItemClickListener {
        void onClick(int pos, String id, String name);
    }

    private OnItemClickListener onFenleiItemClickListener;

    public void setOnFenleiItemClickListener(OnItemClickListener onFenleiItemClickListener) {
        this.onFenleiItemClickListener = onFenleiItemClickListener;
    }
}
