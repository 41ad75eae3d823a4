/*
 * Shows category title rows from TitleBean items and tracks which row is highlighted. The
 * selection lives in selectedPosition and is read only in onBindViewHolder, so a click changes
 * nothing on screen by itself. The listener receives the position and id, the caller passes that
 * position to setSelectedPosition, and then notifies the adapter so the rows rebind with the new
 * colors. The row layout is shared with KehufuwuAdapter.
 */
package com.lanritor.huoyunkehu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.KuhufuwuListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Category titles. The row at selectedPosition is drawn green and every other row black.
 */
public class KehufuwuTitleAdapter extends RecyclerView.Adapter<KehufuwuTitleAdapter.MyVh> {
    private Context context;
    private List<KuhufuwuListBean.LawDatBean.TitleBean> list;
    /**
     * Starts at 0, so the first row is highlighted before any tap. A value outside 0..size-1
     * leaves every row black.
     */
    private int selectedPosition = 0;
    private ItemOnclickListener itemOnclickListener;

    public KehufuwuTitleAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<KuhufuwuListBean.LawDatBean.TitleBean> list) {
        this.list = list;
    }

    /**
     * Stores the index only, and no row is redrawn until the caller notifies the adapter. For
     * example, moving the selection from 0 to 2 needs rows 0 and 2 both rebound, either with
     * notifyItemChanged for each row or with notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_kehufuwutitle, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, final int position) {
        holder.text.setText(list.get(position).getName());
        // Both branches set a color because a recycled holder may still carry the green from an
        // earlier selected position.
        if (selectedPosition == position) {
            holder.text.setTextColor(context.getResources().getColor(R.color.green972));
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.black1a1a));
        }

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports position and title id. The highlight changes only if the caller passes
                // the new index to setSelectedPosition.
                itemOnclickListener.onTitleClick(position, list.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        private final TextView text;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    public interface ItemOnclickListener {
        void onTitleClick(int position, String id);
    }
}
