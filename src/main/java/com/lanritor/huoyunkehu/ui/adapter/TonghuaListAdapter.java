/*
 * ListView adapter built on the zhy CommonAdapter base. It shows each TonghuaBean.ListBean as a
 * name line and a phone line and passes phone-icon taps to a TonghuaOperationListerner by
 * position. The base class inflates mLayoutId and calls convert for each row.
 */
package com.lanritor.huoyunkehu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.TonghuaBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Description：适配器-司机、同行
 */
public class TonghuaListAdapter extends CommonAdapter {
    private Context context;
    private List<TonghuaBean.ListBean> list;
    private TonghuaOperationListerner tonghuaOperationListerner;

    public TonghuaListAdapter(Context mContext, int mLayoutId, List mData) {
        super(mContext, mLayoutId, mData);
        this.context = mContext;
        // Keeps the same list object that was handed to the base class, so convert indexes the
        // same data the base class was given.
        this.list = mData;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, final int position) {
        ImageView image_phone = holder.getView(R.id.image_phone);
        TextView text_name = holder.getView(R.id.text_name);
        TextView text_phone = holder.getView(R.id.text_phone);
        // Reads the item from list by position instead of casting o. The labels "姓名：" and "电话："
        // are put in front of the name and the phone number.
        text_name.setText("姓名：" + list.get(position).getName());
        text_phone.setText("电话：" + list.get(position).getPhone());

        image_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tonghuaOperationListerner.onPhoneListener(position);
            }
        });


    }


    public void setTonghuaOperationListerner(TonghuaOperationListerner tonghuaOperationListerner) {
        this.tonghuaOperationListerner = tonghuaOperationListerner;
    }

    public interface TonghuaOperationListerner {
        void onPhoneListener(int position);
    }
}
