/*
 * Lists the vehicle types from InformationBean as selectable chips showing the vehicle type text.
 * It holds a list and one selected index. A bound row is drawn green with white text when its
 * index matches, and grey with dark text otherwise. A tap passes the position, id and type text to
 * the registered listener, which is expected to update the selection and refresh the adapter.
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
 * Adapter for the Leixing list of vehicle types. It highlights the single row at selectedPosition and
 * reports clicks with the id and vehicle type text.
 */
public class HuowuLeixingAdapter extends RecyclerView.Adapter<HuowuLeixingAdapter.leftViewHolder> {
    private Context context;
    private List<InformationBean.DataBean.VehicleTypeBean> list;
    /**
     * -1 leaves every chip unhighlighted until the caller picks one.
     */
    private int selectedPosition=-1;
    public HuowuLeixingAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Takes the caller's list by reference with no refresh. A null list counts as zero rows.
     */
    public void setList(List<InformationBean.DataBean.VehicleTypeBean> list) {
        this.list=list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not redraw; rows reflect the new value only after they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public leftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.goods_layout_item, parent, false);
        return new leftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final leftViewHolder holder, final int position) {
        InformationBean.DataBean.VehicleTypeBean bean = list.get(position);
        holder.tv_name.setText(bean.getVehicle_type());
        // Each bind sets both background and text colour so a recycled holder cannot keep a stale
        // highlight.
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
                // Uses the position fixed when the row was bound. setOnLeixingItemClickListener
                // must have been called before a tap.
                onLeixingItemClickListener.onLeixingClick(position,list.get(position).getId(),list.get(position).getVehicle_type());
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
        void onLeixingClick(int position,String id,String name);
    }
    private OnItemClickListener onLeixingItemClickListener;

    public void setOnLeixingItemClickListener(OnItemClickListener onLeixingItemClickListener) {
        this.onLeixingItemClickListener = onLeixingItemClickListener;
    }
}
