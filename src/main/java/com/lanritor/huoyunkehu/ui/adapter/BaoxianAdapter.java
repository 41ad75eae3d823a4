/*
 * Shows insurance names in a RecyclerView and marks one chosen row with a green background and
 * white text. The owner supplies the rows with setList, the chosen row with setSelectedPosition,
 * and a listener that gets the position, id and name of a tapped row. Neither setter refreshes the
 * view, so the owner must notify the adapter after calling them.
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
import com.lanritor.huoyunkehu.bean.InsuranceListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险列表，selectedPosition 行绿底白字。
 */
public class BaoxianAdapter extends RecyclerView.Adapter<BaoxianAdapter.leftViewHolder> {
    private Context context;
    private List<InsuranceListBean.DataBean.InsurancelistBean> list;
    private OnItemClickListener onBaoxianItemClickListener;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public BaoxianAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<InsuranceListBean.DataBean.InsurancelistBean> list) {
        // Keeps the given list itself instead of copying it, and a null list gives zero items.
        this.list = list;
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
        holder.tv_name.setText(list.get(position).getName());
        // Both branches set the background and text color because holders are reused, so a row
        // highlighted earlier must be reset. With selectedPosition 2, only row 2 is green and
        // every other row is gray.
        if (position == selectedPosition) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_green972_5dp));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_grayf3f3_5dp));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));
        }
        // Sends the position captured at bind time. The listener must be set before any row is
        // tapped, since it is called without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBaoxianItemClickListener.onBaoxianClick(position, list.get(position).getId(), list.get(position).getName());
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
            tv_name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    public void setOnBaoxianItemClickListener(OnItemClickListener onBaoxianItemClickListener) {
        this.onBaoxianItemClickListener = onBaoxianItemClickListener;
    }

    public interface OnItemClickListener {
        void onBaoxianClick(int position, String id, String name);
    }
}
