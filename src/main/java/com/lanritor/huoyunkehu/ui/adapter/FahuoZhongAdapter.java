/*
 * Binds the customer's shipping listings in a list view through the zhy CommonAdapter, one row for
 * each FahuozhongListBean.ResBean. The list is held both in a typed field and in the base class's
 * mDatas, and setList keeps the two together. Each row shows both addresses, the cargo size and
 * vehicle, the posting time and a view count. The edit and delete labels pass the row position and
 * item id to one OnItemClickListener.
 */
package com.lanritor.huoyunkehu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.FahuozhongListBean;
import com.lanritor.huoyunkehu.utils.DateFormatUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class FahuoZhongAdapter extends CommonAdapter {

    private Context context;
    private List<FahuozhongListBean.ResBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The raw list is read as FahuozhongListBean.ResBean when a row is bound, so it must hold only
     * that type.
     */
    public FahuoZhongAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.context = context;
        this.list = list;

    }

    /**
     * Replaces this field and the base CommonAdapter's list, which counts the rows, so both stay
     * the same list. The caller must refresh the adapter.
     */
    public void setList(List<FahuozhongListBean.ResBean> list) {
        this.list = list;
        mDatas = list;
    }



    @Override
    protected void convert(ViewHolder holder, Object o, final int position) {
        TextView text_zhuanghuo = (TextView) holder.getView(R.id.texe_zhuanghuo);
        TextView text_xiehuo = (TextView) holder.getView(R.id.texe_xiehuo);
        TextView text_guige = (TextView) holder.getView(R.id.text_guige);
        TextView text_create_time = (TextView) holder.getView(R.id.text_create_time);
        TextView text_bianji = (TextView) holder.getView(R.id.text_bianji);
        TextView text_shanchu = (TextView) holder.getView(R.id.text_shanchu);
        TextView text_click = (TextView) holder.getView(R.id.text_click);

        // The row's item is read once here for the addresses. The lines below read the list again
        // at the same position and get the same item.
        FahuozhongListBean.ResBean resBean=list.get(position);
        //装货地址
        text_zhuanghuo.setText(resBean.getHair_province_name()
                + resBean.getHair_city_name() + resBean.getHair_region_name()
                + resBean.getHair_address());
        //卸货地址
        text_xiehuo.setText(resBean.getCollect_province_name()
                + resBean.getCollect_city_name() + resBean.getCollect_region_name()
                + resBean.getCollect_address());

        // Shows the weight in tons and the volume in cubic meters, then the goods and car names. A
        // weight of 2 and an area of 10 read 2吨 10方  / followed by the goods name, then  / and the
        // car name.
        text_guige.setText(list.get(position).getWight() + "吨 " + list.get(position).getArea()
                + "方  /" + list.get(position).getGoods_name() + " /" + list.get(position).getCar_name());

        // create_time is a count of seconds as text and is scaled to milliseconds before
        // formatting. A null or non-numeric value throws NumberFormatException.
        text_create_time.setText(DateFormatUtils.long2Str(Long.parseLong(list.get(position).getCreate_time()) * 1000,false));

        // Shows the click count followed by the viewed suffix, so a count of 5 reads 5人已查看.
        text_click.setText(list.get(position).getClick() + "人已查看");


        // The id is read from the list field when the label is tapped, not when the row is bound.
        // After setList and before a rebind, a tap reports the new list's item at this old
        // position. The listener must be set before any tap.
        text_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemBianjiClick(position, list.get(position).getId());

            }
        });

        // Delete reads the id in the same way, at tap time, from whatever list the field holds
        // then.
        text_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemDeleteClick(position, list.get(position).getId());


            }
        });


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemBianjiClick(int position, String id);

        void onItemDeleteClick(int position, String id);
    }


}
