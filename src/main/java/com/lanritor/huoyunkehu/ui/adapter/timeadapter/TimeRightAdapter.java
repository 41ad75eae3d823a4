/*
 * Backs the right-hand column of the time picker, listing plain time strings with the same row
 * layout and green/grey highlighting as the day column. The caller supplies the strings through
 * setList, picks the highlighted row with setSelectedPosition, and then refreshes the adapter
 * itself. A tap passes the row's position and its text to the listener from
 * setOnRightItemClickListener, which has to be set before rows are tapped. The highlight changes
 * only when the caller moves it and the rows are bound again.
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

import java.util.ArrayList;
import java.util.List;

public class TimeRightAdapter extends RecyclerView.Adapter<TimeRightAdapter.RightViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * -1 matches no row, so nothing is highlighted until a caller sets a position.
     */
    private int selectedPosition = -1;
    private TimeRightAdapter.OnItemClickListener onRightItemClickListener;


    public TimeRightAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<String> list) {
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
    public RightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_listitem, parent, false);

        return new RightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RightViewHolder holder, final int position) {

        String deliverTime = list.get(position);

        holder.tv_name.setText(deliverTime);

        // Each bind sets the colours in both branches, so a recycled row that was green turns grey
        // again when its index no longer matches.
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

                // position is the index captured at bind time; it matches the list only while
                // every change to the list is followed by a re-bind.
                onRightItemClickListener.onClick(position, list.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class RightViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;

        public RightViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.name);
        }
    }

    //设置接口监听
    public void setOnRightItemClickListener(TimeRightAdapter.OnItemClickListener onRightItemClickListener) {

        this.onRightItemClickListener = onRightItemClickListener;

    }

    public interface OnItemClickListener {

        void onClick(int position, String name);
    }

}
