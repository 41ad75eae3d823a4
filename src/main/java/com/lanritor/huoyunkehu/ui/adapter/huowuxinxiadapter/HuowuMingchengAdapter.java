/*
 * Shows goods names from InformationBean as a list in which only the text colour marks the
 * selected entry. Rows use a white-text layout. The selected index turns a row's text green, and
 * every other row gets dark text. The caller sets the data and the selected index and must refresh
 * the adapter for either to show. A tap reports the position, id and goods name to the registered
 * listener.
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

public class HuowuMingchengAdapter extends RecyclerView.Adapter<HuowuMingchengAdapter.leftViewHolder> {
    private Context context;
    private List<InformationBean.DataBean.GoodsNameBeanX.GoodsNameBean> list;
    /**
     * -1 means no name is highlighted until a position is set.
     */
    private int selectedPosition=-1;
    public HuowuMingchengAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Stored by reference without a refresh. A null list gives zero rows.
     */
    public void setList(List<InformationBean.DataBean.GoodsNameBeanX.GoodsNameBean> list) {
        this.list=list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Changes only the field; rebinding is needed before the new highlight appears.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public leftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must provide a TextView with id name.
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_layout_listitem_white_text, parent, false);
        return new leftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final leftViewHolder holder, final int position) {
        InformationBean.DataBean.GoodsNameBeanX.GoodsNameBean bean = list.get(position);
        holder.tv_name.setText(bean.getGoods_name());
        // Only the text colour switches here, so the row background stays whatever the layout
        // defines.
        if (position==getSelectedPosition()){
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.green972));
        }else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black1a1a));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. The listener must be set before any
                // row is tapped.
                onMingchengItemClickListener.onMingchengClick(position,list.get(position).getId(),list.get(position).getGoods_name());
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
        void onMingchengClick(int position,String id,String name);
    }
    private OnItemClickListener onMingchengItemClickListener;

    public void setOnMingchengItemClickListener(OnItemClickListener onMingchengItemClickListener) {
        this.onMingchengItemClickListener = onMingchengItemClickListener;
    }
}
