/*
 * Backs the middle column of the time picker, showing delivery slots from TimeBean data in the
 * shared row layout. Like the other two columns, it keeps a list and a selected index that callers
 * replace through setters, and callers must refresh the adapter afterwards. Binding highlights
 * only the row whose index equals selectedPosition. A tap reports the position, the slot's id as a
 * String and its slot name to the listener from setOnZhongItemClickListener, and leaves the
 * highlight to the caller.
 */
package com.lanritor.huoyunkehu.ui.adapter.timeadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

public class TimeZhongAdapter extends RecyclerView.Adapter<TimeZhongAdapter.ZhongViewHolder> {
    private Context context;
    private List<TimeBean.ResBean.DeliverSlotBean> list;
    /**
     * -1 means no slot is highlighted at first; with three slots, at indexes 0 to 2, every row
     * draws grey.
     */
    private int selectedPosition = -1;
    private OnItemClickListener onZhongItemClickListener;


    public TimeZhongAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<TimeBean.ResBean.DeliverSlotBean> list) {
        // selectedPosition keeps its value when the list is swapped, so callers reset it if the
        // old index should not carry over to the new list.
        this.list = list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ZhongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_listitem, parent, false);

        return new ZhongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZhongViewHolder holder, final int position) {

        final TimeBean.ResBean.DeliverSlotBean bean = list.get(position);

        holder.tv_name.setText(bean.getDeliver_slot());

        if (position == getSelectedPosition()) {

            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_green972_5dp));

            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));

        } else {

            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_grayf3f3_5dp));

            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is joined to "" so that it is passed as a String. The values come from
                // list.get(position) at tap time, not from the bean captured during binding.
                onZhongItemClickListener.onClick(position, "" + list.get(position).getId(), list.get(position).getDeliver_slot());

            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ZhongViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;

        public ZhongViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.name);
        }
    }

    //设置接口监听
    public void setOnZhongItemClickListener(OnItemClickListener onZhongItemClickListener) {

        this.onZhongItemClickListener = onZhongItemClickListener;

    }

    public interface OnItemClickListener {

        void onClick(int position, String id, String slotName);
    }

}
