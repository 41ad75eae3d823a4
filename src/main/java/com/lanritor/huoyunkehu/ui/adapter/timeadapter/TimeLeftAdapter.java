/*
 * Backs the left-hand column of a time picker: each row shows a delivery day from TimeBean data,
 * using the shared list-item layout. A caller fills the list with setList and picks the
 * highlighted row with setSelectedPosition. Neither setter notifies, so the caller must refresh
 * the adapter afterwards. Binding paints the selected row green with white text and the other rows
 * grey with dark text. A tap does not move the highlight; it reports the row's position, id, day
 * name and time to the listener from setOnLeftItemClickListener, which must be set before any tap.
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

public class TimeLeftAdapter extends RecyclerView.Adapter<TimeLeftAdapter.leftViewHolder> {
    private Context context;
    private List<TimeBean.ResBean.DeliverDayBean> list;
    /**
     * Starts at 0, so the first day is highlighted before any selection is made. The other two
     * columns start at -1 instead.
     */
    private int selectedPosition = 0;
    private OnItemClickListener onLeftItemClickListener;


    public TimeLeftAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<TimeBean.ResBean.DeliverDayBean> list) {
        // Only replaces the reference, so a later notifyDataSetChanged is needed before the rows
        // show the new list.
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
    public leftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_listitem, parent, false);

        return new leftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull leftViewHolder holder, final int position) {

        final TimeBean.ResBean.DeliverDayBean bean = list.get(position);

        holder.tv_name.setText(bean.getDeliver_day());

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

                // String concatenation turns the id and time into text whatever their type; a null
                // value becomes "null".
                onLeftItemClickListener.onClick(position, "" + list.get(position).getD_id(), list.get(position).getDeliver_day(), "" + list.get(position).getTime());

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

    //设置接口监听
    public void setOnLeftItemClickListener(OnItemClickListener onLeftItemClickListener) {

        this.onLeftItemClickListener = onLeftItemClickListener;

    }

    public interface OnItemClickListener {

        void onClick(int position, String id, String dayName, String time);
    }
}
