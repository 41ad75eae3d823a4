/*
 * Lists InsuranceListBean SX0014Bean entries by description in a RecyclerView and highlights one
 * chosen row. The highlight index lives in selectedPosition and is read through
 * getSelectedPosition during each bind. A tap only reports the position, standard code and
 * description to the listener, so the caller must call setSelectedPosition and notify the adapter
 * for the rows to rebind. Data arrives through setList, which the caller also follows with a
 * notify.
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
 * Lists liability categories by description. The row at selectedPosition gets a green background with
 * white text.
 */
public class ZerenfenleiAdapter extends RecyclerView.Adapter<ZerenfenleiAdapter.leftViewHolder> {
    private Context context;
    private List<InsuranceListBean.DataBean.SX0014Bean> list;
    private OnItemClickListener onZerenItemClickListener;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called with a
     * valid index.
     */
    private int selectedPosition = -1;


    public ZerenfenleiAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Stores the reference as given. A null list gives a count of 0.
     */
    public void setList(List<InsuranceListBean.DataBean.SX0014Bean> list) {
        this.list = list;
    }

    /**
     * Returns -1 until an index has been set. onBindViewHolder reads the selection through this
     * method as well.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Changes no drawing by itself. If the selection moves from 1 to 3, the caller must rebind
     * rows 1 and 3, or call notifyDataSetChanged, for both rows to update their colors.
     */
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
        final InsuranceListBean.DataBean.SX0014Bean zerenfenleiBean=list.get(position);
        holder.tv_name.setText(zerenfenleiBean.getDescription());

            // Each branch sets both the background and the text color because a recycled holder
            // may keep the green styling of an earlier selected row.
            if (position == getSelectedPosition()) { //更改文字背景
                holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_green972_5dp));
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_grayf3f3_5dp));
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));
            }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports position, standard code and description. The adapter does not change
                // selectedPosition on its own.
                onZerenItemClickListener.onZerenClick(position,list.get(position).getStandardCode(),list.get(position).getDescription());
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

    /**
     * The listener must be set before the first tap because the click handler calls it directly.
     */
    public void setOnZerenItemClickListener(OnItemClickListener onZerenItemClickListener) {
        this.onZerenItemClickListener = onZerenItemClickListener;
    }

    /**
     * Item点击监听
     */
    public interface OnItemClickListener {
        void onZerenClick(int position, String standardCode,String name);
    }
}
