/*
 * Binds customer order rows in a list view through the zhy CommonAdapter, which inflates the
 * layout and passes each row's views to convert. The same list object goes to the base class,
 * which counts the rows, and to a typed field that convert reads by position, so the two must stay
 * one list. Each row shows an avatar, a name, the goods and both addresses. It then picks a status
 * label and a set of action buttons from the order's status and agreement flags. Every tap goes,
 * with the row position, to the single OrderOperationListerner.
 */
package com.lanritor.huoyunkehu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.OrderBean;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DingdanListAdapter extends CommonAdapter {

    private Context context;
    private OrderOperationListerner orderOperationListerner; //订单列表中进行的操作
    private List<OrderBean.DataBean> list;

    /**
     * The raw List is read as OrderBean.DataBean when a row is bound, so any other element type
     * throws a ClassCastException at the first bind.
     */
    public DingdanListAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.context = context;
        this.list=list;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, final int position) {
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.layout);
        ImageView image_header = (ImageView) holder.getView(R.id.image_header);
        TextView text_status = (TextView) holder.getView(R.id.text_status);
        ImageView image_phone = (ImageView) holder.getView(R.id.image_phone);
        TextView tv_name = (TextView) holder.getView(R.id.name);
        TextView tv_goods_name = (TextView) holder.getView(R.id.goods_name);
        TextView tvGuige = (TextView) holder.getView(R.id.goods_guige);
        TextView text_zhuanghuo = (TextView) holder.getView(R.id.text_zhuanghuo);
        TextView text_xiehuo = (TextView) holder.getView(R.id.text_xiehuo);
        TextView text_quxiao = (TextView) holder.getView(R.id.text_quxiao);
        TextView text_querenzhifu = (TextView) holder.getView(R.id.text_querenzhifu);
        TextView text_lijipingjia = (TextView) holder.getView(R.id.text_lijipingjia);
        TextView text_querenxieyi = (TextView) holder.getView(R.id.text_querenxieyi);
        TextView text_guiji = (TextView) holder.getView(R.id.text_guiji);

        // The avatar address is the shared image base URL with the item's img path appended.
        ImageUtils.setCircleImage(image_header, ConnectUrl.REQUESTURL_IMAGE + list.get(position).getImg());
        tv_name.setText(list.get(position).getName());
        tv_goods_name.setText(list.get(position).getGoods_name());
        // Area and weight run together with their units, so an area of 12 and a weight of 300 read
        // 12平米300千克. String concatenation turns a null part into the text null.
        tvGuige.setText(list.get(position).getArea() + "平米" + list.get(position).getWight() + "千克");
        // The loading address joins province, city, region and street with no separator. The
        // unloading address below is built the same way.
        text_zhuanghuo.setText(list.get(position).getHair_province_name()
                + list.get(position).getHair_city_name() + list.get(position).getHair_region_name()
                + list.get(position).getHair_address());
        text_xiehuo.setText(list.get(position).getCollect_province_name()
                + list.get(position).getCollect_city_name() + list.get(position).getCollect_region_name()
                + list.get(position).getCollect_address());
        // The agreement label depends on both the car side and the user side flags being "1" or
        // "0". Any other pair, such as a null value, hides the label, as the layout has it.
        if ("1".equals(list.get(position).getIs_appointment_car()) && "1".equals(list.get(position).getIs_appointment_users())) {
            text_querenxieyi.setText("已签订协议");
            text_querenxieyi.setVisibility(View.VISIBLE);
        } else if ("0".equals(list.get(position).getIs_appointment_car()) && "0".equals(list.get(position).getIs_appointment_users())) {
            text_querenxieyi.setText("运输协议");
            text_querenxieyi.setVisibility(View.VISIBLE);
        } else if ("1".equals(list.get(position).getIs_appointment_car()) && "0".equals(list.get(position).getIs_appointment_users())) {
            text_querenxieyi.setText("待确认");
            text_querenxieyi.setVisibility(View.VISIBLE);
        } else if ("1".equals(list.get(position).getIs_appointment_users()) && "0".equals(list.get(position).getIs_appointment_car())) {
            text_querenxieyi.setText("待司机确认");
            text_querenxieyi.setVisibility(View.VISIBLE);
        } else {
            text_querenxieyi.setVisibility(View.GONE);
        }

        // Status codes "0" to "4" are active stages, and every other code counts as cancelled. A
        // null status throws a NullPointerException because it is a switch on a String. The phone
        // and the track start as the layout has them, so a recycled row keeps neither.
        image_phone.setVisibility(View.VISIBLE);
        text_guiji.setVisibility(View.GONE);
        switch (list.get(position).getStatus()) {
            // While the order waits for a driver, cancel is offered and the phone is hidden.
            case "0":
                text_status.setText("等待司机接单");
                text_quxiao.setVisibility(View.VISIBLE);
                text_querenzhifu.setVisibility(View.GONE);
                text_lijipingjia.setVisibility(View.GONE);
                image_phone.setVisibility(View.GONE);
                break;
            // Once the order is accepted, cancel is still offered and the phone stays visible.
            case "1":
                text_status.setText("司机已接单");
                text_quxiao.setVisibility(View.VISIBLE);
                text_querenzhifu.setVisibility(View.GONE);
                text_lijipingjia.setVisibility(View.GONE);
                break;
            // In transit, no action button is shown except the track, which also stays visible in
            // stages 3 and 4.
            case "2":
                text_status.setText("运输中");
                text_quxiao.setVisibility(View.GONE);
                text_querenzhifu.setVisibility(View.GONE);
                text_lijipingjia.setVisibility(View.GONE);
                text_guiji.setVisibility(View.VISIBLE);
                break;
            // Stage 3 offers the pay confirmation next to the track.
            case "3":
                text_status.setText("待完成");
                text_quxiao.setVisibility(View.GONE);
                text_querenzhifu.setVisibility(View.VISIBLE);
                text_lijipingjia.setVisibility(View.GONE);
                text_guiji.setVisibility(View.VISIBLE);
                break;
            // In stage 4, is_comment decides the status text. Only "0" shows the rate button, and
            // any other value, null included, counts as already rated.
            case "4":
                text_quxiao.setVisibility(View.GONE);
                text_querenzhifu.setVisibility(View.GONE);
                text_guiji.setVisibility(View.VISIBLE);
                if ("0".equals(list.get(position).getIs_comment())) {
                    text_status.setText("待评价");
                    text_lijipingjia.setVisibility(View.VISIBLE);
                } else {
                    text_status.setText("已评价");
                    text_lijipingjia.setVisibility(View.GONE);
                }

                break;
            default:
                text_status.setText("已取消");
                text_quxiao.setVisibility(View.GONE);
                text_querenzhifu.setVisibility(View.GONE);
                text_lijipingjia.setVisibility(View.GONE);
                text_guiji.setVisibility(View.GONE);
                break;
        }

        // Each listener captures the position from this bind. A tap before
        // setOrderOperationListerner has been called throws a NullPointerException, because the
        // listener is called directly.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperationListerner.onItemListener(position);
            }
        });
        //确认支付
        text_querenzhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperationListerner.onPayListener(position);
            }
        });
        //取消订单
        text_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperationListerner.onCancelListener(position);
            }
        });
        //待评价状态下的操作
        text_lijipingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperationListerner.onPingjiaListener(position);
            }
        });

        //拨打电话
        image_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperationListerner.onPhoneListener(position);
            }
        });

        //运输协议
        text_querenxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperationListerner.onXieyiListener(position);
            }
        });

        //物流轨迹
        text_guiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderOperationListerner.onGuijiListener(position);
            }
        });

    }

    /**
     * Replaces the single receiver for all seven row actions.
     */
    public void setOrderOperationListerner(OrderOperationListerner orderOperationListerner) {
        this.orderOperationListerner = orderOperationListerner;
    }

    /**
     * Every method receives the row position, and the implementer maps it back to the
     * OrderBean.DataBean in its own list.
     */
    public interface OrderOperationListerner {
        void onItemListener(int position);

        void onCancelListener(int position);

        void onPingjiaListener(int position);

        void onXieyiListener(int position);

        void onPayListener(int position);

        void onPhoneListener(int position);

        void onGuijiListener(int position);
    }
}
