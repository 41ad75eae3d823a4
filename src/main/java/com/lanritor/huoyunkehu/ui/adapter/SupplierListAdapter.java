/*
 * Shows the names of GoodsAddressBean.ListBean items as buttons in a RecyclerView and reports the
 * tapped name to an ItemClickListener. Each row's view is a Button found by the id btn, and
 * onBindViewHolder sets its text and click handler. The caller supplies data with setList and
 * notifies the adapter afterwards.
 */
package com.lanritor.huoyunkehu.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.GoodsAddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货地址筛选
 */
public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.MyVh> {
    private Context context;
    private List<GoodsAddressBean.ListBean> list;
    private ItemClickListener itemClickListener;

    public SupplierListAdapter(Context mContext) {
        this.context = mContext;
        list = new ArrayList<>();
    }

    /**
     * Stores the list reference as given. getItemCount returns 0 for a null list.
     */
    public void setList(List<GoodsAddressBean.ListBean> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_supplieritem_layout, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, final int position) {
        holder.textView.setText(list.get(position).getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is reported, not an id, so the listener cannot tell apart two
                // entries that share a name. The listener must be set before the first tap.
                itemClickListener.onSupplierClick(list.get(position).getName());
            }
        });


    }

    public class MyVh extends RecyclerView.ViewHolder {

        /**
         * Named textView but holds a Button. Button extends TextView, so setText and click
         * handling work the same way.
         */
        private final Button textView;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            textView = (Button) itemView.findViewById(R.id.btn);

        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface ItemClickListener {
        void onSupplierClick(String name);
    }
}
