/*
 * Turns the packing options in InformationBean into a RecyclerView of chips, each showing its
 * packing text. The caller fills it with setList, chooses the highlighted chip with
 * setSelectedPosition and registers a listener that gets the position, id and packing text of a
 * tapped chip. Only the selectedPosition field holds the highlight, so a new choice shows on
 * screen only once the adapter is told to rebind its rows.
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
 * Adapter for the Fangshi chip list. At most one row is highlighted, the one whose position equals
 * selectedPosition. A click reports the row's position, id and packing text to the listener.
 */
public class HuowuFangshiAdapter extends RecyclerView.Adapter<HuowuFangshiAdapter.leftViewHolder> {
    private Context context;
    private List<InformationBean.DataBean.PackingBean> list;
    /**
     * -1 matches no row index, so no chip is highlighted until a position is set.
     */
    private int selectedPosition=-1;
    public HuowuFangshiAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Keeps the given reference and does not refresh; the caller must notify the adapter after a
     * swap. A null list gives a count of zero, so no rows are bound.
     */
    public void setList(List<InformationBean.DataBean.PackingBean> list) {
        this.list=list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only the field changes; rows repaint when rebound, for example after notifyDataSetChanged.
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
        InformationBean.DataBean.PackingBean bean = list.get(position);
        holder.tv_name.setText(bean.getPacking());
        // Both branches set the background and the text colour, because a recycled holder keeps
        // whatever the row it showed before left on it.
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
                // position is the value captured when this row was bound. A listener must be
                // registered with setOnFangshiItemClickListener before any chip is tapped.
                onFangshiItemClickListener.onFangshiClick(position,list.get(position).getId(),list.get(position).getPacking());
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
        void onFangshiClick(int position,String id,String name);
    }
    private OnItemClickListener onFangshiItemClickListener;

    public void setOnFangshiItemClickListener(OnItemClickListener onFangshiItemClickListener) {
        this.onFangshiItemClickListener = onFangshiItemClickListener;
    }
}
