/*
 * Fetches one order's details by POST and fills a fixed set of TextViews from them. title, url and
 * orderId are protected so that a subclass can change the heading, the endpoint and the extra key.
 * onCreate reads title and httpOrderDeatil reads url, so any override must be in place before
 * then. A 200 reply is mapped with Gson to DingdanDeatilBean and its data object goes to setView;
 * any other code shows the server's info text.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.DingdanDeatilBean;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货源详情：orderId 对应的货源
 */
public class OrderDeatilActivity extends BaseActivity {

    /**
     * Default heading; MoreDeatilActivity replaces it in getBundleExtras.
     */
    protected String title = "货源详情";
    protected String url = ConnectUrl.GOODSORDER_DETAILS;
    /**
     * Sent as o_id; it is null if the extra is missing.
     */
    protected String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_deatil);
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        httpOrderDeatil();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            orderId = extras.getString("orderId");
        }
    }

    private void httpOrderDeatil() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("o_id", orderId);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                try {
                    if (200 == jsonObject.getInt("code")) {
                        // The body is parsed again from its string form. A code key that is
                        // missing or is not an integer throws JSONException, which is only logged,
                        // and the views keep their layout text.
                        setView(new Gson().fromJson(jsonObject.toString(), DingdanDeatilBean.class).getData());
                    } else {
                        showToast(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    private void setView(DingdanDeatilBean.DataBean bean) {
        // Hair city and region, a dash, then collect city and region; string concatenation prints
        // "null" for any missing part.
        setText(R.id.text_dizhi, bean.getHair_city_name() + " " + bean.getHair_region_name() + " - " + bean.getCollect_city_name() + " " + bean.getCollect_region_name());
        // The distance is shown as given; for example, 12.5 becomes "预估距离约12.5km".
        setText(R.id.text_juli, "预估距离约" + bean.getDistance() + "km");
        // The full addresses join province, city, region and street with no separator.
        setText(R.id.text_zhuanghuo_dizhi, bean.getHair_province_name() + bean.getHair_city_name() + bean.getHair_region_name() + bean.getHair_address());
        setText(R.id.text_xiehuo_dizhi, bean.getCollect_province_name() + bean.getCollect_city_name() + bean.getCollect_region_name() + bean.getCollect_address());
        setText(R.id.goods_name, bean.getGoods_name());
        // For example, wight 5 and area 20 give "5吨 20方".
        setText(R.id.text_huowu, bean.getWight() + "吨 " + bean.getArea() + "方");
        setText(R.id.car_name, bean.getCar_name());
        setText(R.id.text_cname, bean.getCname());
        setText(R.id.car_num, bean.getCar_num());
        setText(R.id.text_yaoqiu, bean.getRemarks());
        // Only the string "1" shows 在线支付; every other value, including null, shows 货到付款.
        setText(R.id.text_paystatus, "1".equals(bean.getPay_status()) ? "在线支付" : "货到付款");
        // Sum and additional are shown as returned after ￥, with no rounding or formatting.
        setText(R.id.text_sum, "￥" + bean.getSum());
        setText(R.id.text_additional, "￥" + bean.getAdditional());
    }

    /**
     * Looks the view up by id on every call, so each id must name a TextView in
     * activity_order_deatil, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
