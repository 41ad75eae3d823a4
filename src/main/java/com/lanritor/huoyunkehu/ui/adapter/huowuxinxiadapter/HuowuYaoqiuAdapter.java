/*
 * Shows the special requirements from InformationBean as multi-select chips. Unlike the
 * single-choice adapters here, no index is kept. Each bean's own checked flag decides its look,
 * and a tap flips that flag and repaints the tapped row at once. The listener, if one is set, is
 * told of every tap. It can read the current flags from the beans it passed in through setList.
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

public class HuowuYaoqiuAdapter extends RecyclerView.Adapter<HuowuYaoqiuAdapter.leftViewHolder> {
    private Context context;
    /**
     * Checked state lives on these bean objects, so the caller's list sees every toggle made here.
     */
    private List<InformationBean.DataBean.SpecialBean> list;
    public HuowuYaoqiuAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, which is why flags flipped on taps are visible to the
     * caller. No refresh is triggered. A null list means zero rows.
     */
    public void setList(List<InformationBean.DataBean.SpecialBean> list) {
        this.list=list;
    }

    @NonNull
    @Override
    public leftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.goods_layout_item, parent, false);
        return new leftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final leftViewHolder holder, final int position) {
        final InformationBean.DataBean.SpecialBean bean = list.get(position);
        holder.tv_name.setText(bean.getSpecial());
        // The look is rebuilt from the flag on every bind, so scrolling or refreshing keeps each
        // chip in step with its bean.
        if (list.get(position).isChecked()){
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_green972_5dp));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_grayf3f3_5dp));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag. For example, an unchecked chip becomes checked and turns green
                // with white text. A second tap clears it back to grey.
                if (list.get(position).isChecked()){
                    list.get(position).setChecked(false);

                    // The holder is repainted directly instead of notifying the adapter, so only
                    // this row is redrawn.
                    holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_grayf3f3_5dp));
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));
                }else {
                    list.get(position).setChecked(true);
                    holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_layout_yuanjiao_green972_5dp));
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
                }
                // The listener is optional here. It gets the same id and text whether the tap
                // checked the chip or cleared it.
                if (onYaoqiuItemClickListener != null) {
                    onYaoqiuItemClickListener.onYaoqiuClick(position, bean.getId(), bean.getSpecial());
                }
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
        void onYaoqiuClick(int position,String id,String name);
    }
    private OnItemClickListener onYaoqiuItemClickListener;

    public void setOnYaoqiuItemClickListener(OnItemClickListener onYaoqiuItemClickListener) {
        this.onYaoqiuItemClickListener = onYaoqiuItemClickListener;
    }
}
