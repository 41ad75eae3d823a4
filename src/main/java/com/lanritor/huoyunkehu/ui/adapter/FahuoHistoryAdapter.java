/*
 * Binds the customer's shipping history in a list view through the zhy CommonAdapter. The same
 * list object is held by the base class, which counts the rows, and by a typed field that convert
 * reads by position. Each row shows both addresses, the cargo size, the creation time, a status
 * label and a label for saving the entry as a frequent source. How that label behaves depends on
 * the type set through setType. Taps on the row, the resend button and the save label go, with the
 * row position, to one OrderOperationListerner.
 */
package com.lanritor.huoyunkehu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.bean.FahuoHistoryListBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class FahuoHistoryAdapter extends CommonAdapter {
    private Context context;
    private OrderOperationListerner orderOperationListerner; //订单列表中进行的操作
    private List<FahuoHistoryListBean.DataBean> list;

    /**
     * Set this before binding any row whose is_occurrence is "1". convert compares it with "2"
     * there, and a null type throws a NullPointerException.
     */
    public void setType(String type) {
        this.type = type;
    }

    private String type;

    /**
     * The raw list is read as FahuoHistoryListBean.DataBean, so any other element type fails at
     * the first bind.
     */
    public FahuoHistoryAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.context = context;
        this.list = list;
    }


    @Override
    protected void convert(ViewHolder holder, Object o, final int position) {
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.layout);
        TextView text_zhuanghuo = (TextView) holder.getView(R.id.texe_zhuanghuo);
        TextView text_xiehuo = (TextView) holder.getView(R.id.texe_xiehuo);
        TextView text_guige = (TextView) holder.getView(R.id.text_guige);
        TextView text_shijian = (TextView) holder.getView(R.id.text_shijian);
        TextView text_zaifa = (TextView) holder.getView(R.id.text_zaifa);
        TextView text_changfa = (TextView) holder.getView(R.id.text_changfa);
        TextView text_status = (TextView) holder.getView(R.id.text_status);

        //装货地址
        text_zhuanghuo.setText(list.get(position).getHair_province_name()
                + list.get(position).getHair_city_name() + list.get(position).getHair_region_name()
                + list.get(position).getHair_address());
        //卸货地址
        text_xiehuo.setText(list.get(position).getCollect_province_name()
                + list.get(position).getCollect_city_name() + list.get(position).getCollect_region_name()
                + list.get(position).getCollect_address());

        // Shows the weight in kg, then the area in square meters and the goods name. A weight of
        // 500 and an area of 20 read 500kg 20平方米  / followed by the goods name.
        text_guige.setText(list.get(position).getWight() + "kg " + list.get(position).getArea()
                + "平方米  /" + list.get(position).getGoods_name());

        // The creation time is shown as the raw string, with no conversion.
        text_shijian.setText(list.get(position).getCreate_time());

        // is_occurrence "1" means the entry is already saved as a frequent source. With type "2"
        // the label says so; any other type hides it. "0" shows the label again and offers to
        // save it.
        if ("1".equals(list.get(position).getIs_occurrence())) {
            if (type.equals("2")) {
                text_changfa.setText("已存为常发货源");
            }else{
                text_changfa.setVisibility(View.GONE);
            }

        } else if ("0".equals(list.get(position).getIs_occurrence())) {
            text_changfa.setText("存为常发货源");
            text_changfa.setVisibility(View.VISIBLE);

        }

        // Codes "0" to "4" and "6" have labels. Code "5" or any other code leaves the label as it
        // was, and a null status throws a NullPointerException.
        switch (list.get(position).getStatus()) {
            case "0":
                text_status.setText("待接单");
                break;
            case "1":
                text_status.setText("已接单");
                break;
            case "2":
                text_status.setText("已接货");
                break;
            case "3":
                text_status.setText("待支付");
                break;
            case "4":
                text_status.setText("待评价");
                break;
            case "6":
                text_status.setText("已取消");
                break;
        }

        // Forwards the save request only when is_occurrence, read from the list at tap time, is
        // "0". A tap on a label that shows 已存为常发货源 therefore does nothing.
        text_changfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(list.get(position).getIs_occurrence())){
                    orderOperationListerner.onChangfaListener(position);
                }

            }
        });

        // Resend is forwarded for every status.
        text_zaifa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperationListerner.onZaifaListener(position);
            }
        });

        //item点击事件
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperationListerner.onItemListener(position);

            }
        });

    }

    public void setOrderOperationListerner(OrderOperationListerner orderOperationListerner) {
        this.orderOperationListerner = orderOperationListerner;
    }

    /**
     * Each method gets only the row position, and the implementer reads the entry from its own
     * list.
     */
    public interface OrderOperationListerner {
        void onItemListener(int position);

        void onChangfaListener(int position);

        void onZaifaListener(int position);
    }

}
