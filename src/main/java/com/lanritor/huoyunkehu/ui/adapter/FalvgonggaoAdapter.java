/*
 * Shows the post titles of FalvGonggaoBean.LawBean items in a RecyclerView, one text row per item,
 * and passes row taps to a listener with the row's position, id and title. The caller fills the
 * adapter with setList, registers a listener with setOnItemClickListener, and then notifies the
 * RecyclerView. onCreateViewHolder inflates a row whose holder caches the name TextView, and
 * onBindViewHolder fills that view and attaches the click handler.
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
import com.lanritor.huoyunkehu.bean.FalvGonggaoBean;

import java.util.ArrayList;
import java.util.List;

public class FalvgonggaoAdapter extends RecyclerView.Adapter<FalvgonggaoAdapter.leftViewHolder> {
    private Context context;
    private List<FalvGonggaoBean.LawBean> list;
    private OnItemClickListener onItemClickListener;


    public FalvgonggaoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Keeps the given list reference and does not notify, so the caller must call
     * notifyDataSetChanged afterwards. A null list is allowed for counting because getItemCount
     * then returns 0.
     */
    public void setList(List<FalvGonggaoBean.LawBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public leftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_falvgonggao, parent, false);
        return new leftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull leftViewHolder holder, final int position) {
        final FalvGonggaoBean.LawBean falvGonggaoBean=list.get(position);
        holder.tv_name.setText(falvGonggaoBean.getPost_title());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Id and title are read from the list when the tap happens, not from the item that
                // was bound. After setList replaces the list, a tap reports the item now at the
                // captured position. The listener must be set before the first tap because it is
                // called directly.
                onItemClickListener.onClick(position, list.get(position).getId(),list.get(position).getPost_title());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class leftViewHolder extends RecyclerView.ViewHolder {
        private final TextView  tv_name;

        public leftViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Item点击监听
     */
    public interface OnItemClickListener {
        void onClick(int position, String id,String name);
    }
}
