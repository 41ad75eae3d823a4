/*
 * Lists the post titles of LiebiaoBean items in a RecyclerView and reports the tapped entry's id
 * to an ItemOnclickListener. It uses the same row layout as KehufuwuTitleAdapter, paints every row
 * gray, and attaches the click handler to the TextView rather than the whole row. The caller sets
 * data with setList and then notifies the adapter.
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
import com.lanritor.huoyunkehu.bean.KuhufuwuListBean;

import java.util.ArrayList;
import java.util.List;

public class KehufuwuAdapter extends RecyclerView.Adapter<KehufuwuAdapter.MyVh> {
    private Context context;
    private List<KuhufuwuListBean.LawDatBean.LiebiaoBean> list;
    private ItemOnclickListener itemOnclickListener;

    public KehufuwuAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Replaces the list reference only. A null list makes getItemCount return 0, so no rows bind.
     */
    public void setList(List<KuhufuwuListBean.LawDatBean.LiebiaoBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_kehufuwutitle, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, final int position) {
        holder.text.setText(list.get(position).getPost_title());
        // The color is set on every bind because holders are recycled. Resources.getColor(int) is
        // the older form that takes no theme.
        holder.text.setTextColor(context.getResources().getColor(R.color.gray8e8e));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id is passed on, so the listener cannot tell which position was tapped.
                // A listener must be registered before any tap.
                itemOnclickListener.onItemClick(list.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        private final TextView text;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    public interface ItemOnclickListener {
        void onItemClick(String id);
    }
}
