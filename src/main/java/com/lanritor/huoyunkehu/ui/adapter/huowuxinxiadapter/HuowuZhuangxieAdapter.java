/*
 * Shows the loading and unloading options from InformationBean, one row per option with its
 * unloading text. Selection is a single index set by the caller. Each bind compares a row's
 * position with that index to choose the green or grey rounded background. Taps are only reported
 * to the listener with position, id and text. Changing the highlight and refreshing the adapter is
 * left to the caller.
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
 * Adapter for the Zhuangxie list of loading and unloading options. It highlights the single row at
 * selectedPosition and reports clicks with the id and unloading text.
 */
public class HuowuZhuangxieAdapter extends RecyclerView.Adapter<HuowuZhuangxieAdapter.leftViewHolder> {
    private Context context;
    private List<InformationBean.DataBean.UnloadingBean> list;
    /**
     * -1 is no valid position, so no row starts highlighted.
     */
    private int selectedPosition=-1;
    public HuowuZhuangxieAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Stores the reference without notifying. A null list yields zero rows.
     */
    public void setList(List<InformationBean.DataBean.UnloadingBean> list) {
        this.list=list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Changing the field alone redraws nothing; the adapter must be notified afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public leftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses a different row layout from the chip adapters, but it must still contain a TextView
        // with id name.
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_layout_listitem, parent, false);
        return new leftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final leftViewHolder holder, final int position) {
        InformationBean.DataBean.UnloadingBean bean = list.get(position);
        holder.tv_name.setText(bean.getUnloading());
        // Both states are applied on every bind because holders are recycled between positions.
        if (position==getSelectedPosition()){
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_green972_5dp));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_grayf3f3_5dp));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound. A listener must be
                // registered before rows are tapped.
                onZhuangxieItemClickListener.onZhuangxieClick(position,list.get(position).getId(),list.get(position).getUnloading());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class leftViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_name;

        public leftViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnItemClickListener{
        void onZhuangxieClick(int position,String id,String name);
    }
    private OnItemClickListener onZhuangxieItemClickListener;

    public void setOnZhuangxieItemClickListener(OnItemClickListener onZhuangxieItemClickListener) {
        this.onZhuangxieItemClickListener = onZhuangxieItemClickListener;
    }
}
