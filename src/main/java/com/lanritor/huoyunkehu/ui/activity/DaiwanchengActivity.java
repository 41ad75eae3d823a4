/*
 * Shows one freight order fetched from the server and lets the user complete it by paying through
 * Alipay or WeChat. The order_id, order_sn and status values come from the launching Bundle;
 * onCreate binds the views, builds the call popup and pay dialog in initView, then posts the
 * detail request, whose code-200 response is parsed into dingdanDeatilBean and drawn by setView.
 * Tapping queren opens DialogShowPay, which calls payStatus with the chosen channel, and
 * httpOrderPay posts the payment request. An Alipay order string is paid on a worker thread whose
 * result returns through handler, and a WeChat reply becomes a PayReq. The screen closes on Alipay
 * success or on a "WXpaySuccess" EventBus flag.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.DingdanDeatilBean;
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.bean.PayResult;
import com.lanritor.huoyunkehu.bean.WxpayBean;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.lanritor.huoyunkehu.utils.WeiXinUtil;
import com.lanritor.huoyunkehu.widget.CallPopupUtil;
import com.lanritor.huoyunkehu.widget.DialogShowPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 待完成
 */
public class DaiwanchengActivity extends BaseActivity implements DialogShowPay.PayStatusListener {

    /**
     * Filled in by ButterKnife.bind in onCreate, so these views are null before that call and
     * after unbind.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text_dizhi)
    TextView textDizhi;
    @BindView(R.id.text_juli)
    TextView textJuli;
    @BindView(R.id.text_car_name)
    TextView textCarName;
    @BindView(R.id.text_huowu)
    TextView textHuowu;
    @BindView(R.id.text_yaoqiu)
    TextView textYaoqiu;
    @BindView(R.id.text_zhuanghuo_dizhi)
    TextView textZhuanghuoDizhi;
    @BindView(R.id.text_xiehuo_dizhi)
    TextView textXiehuoDizhi;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.text_paystatus)
    TextView textPaystatus;
    @BindView(R.id.text_sum)
    TextView textSum;
    @BindView(R.id.text_additional)
    TextView textAdditional;
    @BindView(R.id.layout_lianxisiji)
    LinearLayout layoutLianxisiji;
    @BindView(R.id.queren)
    TextView queren;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.right_text)
    TextView rightText;

    /**
     * All three come from getBundleExtras; order_id keys the detail and more-detail requests, and
     * order_sn keys the payment request.
     */
    private String order_id;
    private String order_sn;
    /**
     * Chooses the title and whether queren is shown, and is sent again with the payment request.
     */
    private String status;

    /**
     * Only set when the detail response has code 200; setView reads the driver phone from this
     * field rather than from its argument, so the assignment must come before setView.
     */
    private DingdanDeatilBean dingdanDeatilBean;
    private CallPopupUtil callPopupUtil;
    private DialogShowPay dialogShowPay;

    /**
     * Tag that lets handler recognise the Alipay result message posted from the pay thread; no
     * other what value is handled.
     */
    private static final int SDK_PAY_FLAG = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initView, which look up and use these
        // views.
        setContentView(R.layout.activity_daiwancheng);
        ButterKnife.bind(this);
        initView();
        // The detail request goes out last, once the views it fills and callPopupUtil exist.
        httpOrderDeatil();
    }

    /**
     * String literals call equals, so a null status matches neither branch; any value other than
     * "3" or "4" keeps the layout's title and leaves queren visible.
     */
    private void initView() {
        if ("3".equals(status)) {
            title.setText("待完成");
        } else if ("4".equals(status)) {
            title.setText("已完成");
            queren.setVisibility(View.GONE);
        }
        // The right text is always shown whatever the status; it opens the more-details screen.
        rightText.setVisibility(View.VISIBLE);

        callPopupUtil = new CallPopupUtil(this);

        // Registering this activity as listener is how the chosen payment channel comes back,
        // through payStatus.
        dialogShowPay = new DialogShowPay(this, R.style.goods_info_dialog);
        dialogShowPay.setPayStatusListener(this);
    }

    /**
     * With null extras the three fields stay null, and a null order_id is then sent as o_id in the
     * detail request.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            order_id = extras.getString("order_id");
            order_sn = extras.getString("order_sn");
            status = extras.getString("status");
        }
    }

    /**
     * Returning true asks the base class for EventBus registration; onEvent below depends on it.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Only the "WXpaySuccess" flag closes the screen; any other flag, including the "paySuccess"
     * this class posts, is ignored here.
     */
    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        if ("WXpaySuccess".equals(eventFlag.getFlag())) {
            finish();
        }
    }

    /**
     * Uses request id 1; the loading indicator is shown in onStart and hidden in onFinish and
     * onFailed, and a response whose code is not 200 leaves the views unfilled with no message.
     */
    private void httpOrderDeatil() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSORDER_DETAILS, RequestMethod.POST);
        // Needs a logged-in user, because getLoginUser().getData() is dereferenced without checks.
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("o_id", order_id);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject data = response.get();
                    try {
                        int code = data.getInt("code");
                        if (200 == code) {
                            // The JSON already read for the code is turned into a string and
                            // parsed again by Gson into the whole bean.
                            dingdanDeatilBean = new Gson().fromJson(response.get().toString(), DingdanDeatilBean.class);
                            setView(dingdanDeatilBean.getData());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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

    /**
     * Builds the route as city and region of each end joined by " - "; for example distance "12"
     * shows 12 km and weight "3" with area "10" shows "3吨 10方".
     */
    private void setView(DingdanDeatilBean.DataBean dataBean) {
        textDizhi.setText(dataBean.getHair_city_name() + " " + dataBean.getHair_region_name()
                + " - "
                + dataBean.getCollect_city_name() + " " + dataBean.getCollect_region_name());
        textJuli.setText("预估距离约" + dataBean.getDistance() + "km");
        textCarName.setText(dataBean.getCar_name());
        textHuowu.setText(dataBean.getWight() + "吨 " + dataBean.getArea() + "方");
        textYaoqiu.setText(dataBean.getRemarks());

        // Full addresses are concatenated with no separators between province, city, region and
        // street.
        textZhuanghuoDizhi.setText(dataBean.getHair_province_name() + dataBean.getHair_city_name() + dataBean.getHair_region_name() + dataBean.getHair_address());
        textXiehuoDizhi.setText(dataBean.getCollect_province_name() + dataBean.getCollect_city_name() + dataBean.getCollect_region_name() + dataBean.getCollect_address());

        // Entries 0, 1 and 2 go to image1, image2 and image3 with the image base URL prefixed;
        // further entries are skipped, and with fewer entries the remaining views keep their
        // layout image.
        for (int i = 0; i < dataBean.getCargo_img().size(); i++) {
            if (i == 0) {
                ImageUtils.setImage(image1, 15, ConnectUrl.REQUESTURL_IMAGE + dataBean.getCargo_img().get(i));
            } else if (i == 1) {
                ImageUtils.setImage(image2, 15, ConnectUrl.REQUESTURL_IMAGE + dataBean.getCargo_img().get(i));
            } else if (i == 2) {
                ImageUtils.setImage(image3, 15, ConnectUrl.REQUESTURL_IMAGE + dataBean.getCargo_img().get(i));
            }
        }

        // A pay_status other than "1" or "2" leaves the layout text unchanged.
        if ("1".equals(dataBean.getPay_status())) {
            textPaystatus.setText("线上支付");
        } else if ("2".equals(dataBean.getPay_status())) {
            textPaystatus.setText("线下支付");
        }
        textSum.setText("￥" + dataBean.getSum());
        textAdditional.setText("￥" + dataBean.getAdditional());

        // textType is visible only when type is exactly "2".
        if ("2".equals(dataBean.getType())) {
            textType.setVisibility(View.VISIBLE);
        } else {
            textType.setVisibility(View.GONE);
        }
        // Gives the driver phone to the popup, so layout_lianxisiji can place the call only after
        // the detail has loaded.
        callPopupUtil.setPhoneStr(dingdanDeatilBean.getData().getCar_phone());
    }

    /**
     * back closes, right_text opens MoreDeatilActivity with only order_id, layout_lianxisiji shows
     * the call popup and queren opens the pay dialog.
     */
    @OnClick({R.id.back, R.id.right_text, R.id.layout_lianxisiji, R.id.queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                //查看更多详情
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                go(MoreDeatilActivity.class, bundle);
                break;
            case R.id.layout_lianxisiji:
                //联系司机
                callPopupUtil.show();
                break;
            case R.id.queren:
                //完成
                dialogShowPay.show();
                break;
        }
    }

    /**
     * The request is queued before the dialog is dismissed; its result arrives later in the
     * response listener, not here.
     */
    @Override
    public void payStatus(int payType) {
        httpOrderPay(order_sn, payType);
        dialogShowPay.dismiss();
    }

    /**
     * payType is the chosen pay channel. The order status is sent from the status field as
     * this.status below.
     */
    private void httpOrderPay(String order_sn, int payType) {
        // Uses the same request id 1 as the detail request, and the same loading and failure
        // handling.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PAYPAY, RequestMethod.POST);
        request.add("orderSn", order_sn);
        request.add("type", payType);//1是支付宝 2是微信
        request.add("types", 2);
        request.add("status", this.status);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject data = response.get();
                    try {
                        int code = data.getInt("code");
                        if (200 == code) {
                            // payType 1 reads data as an Alipay order string; any other value is
                            // treated as WeChat and the whole response is parsed into WxpayBean.
                            if (payType == 1) {
                                String orderInfo = data.getString("data");
                                goAlipay(orderInfo);
                            } else {
                                WxpayBean wxpayBean = new Gson().fromJson(response.get().toString(), WxpayBean.class);
                                goWeixinPay(wxpayBean);
                            }
                            Log.d("NoHttpSample", response.get().toString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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

    /**
     * Copies the seven signing fields from the server reply into a PayReq and hands it to the
     * WeChat API from WeiXinUtil.reg; nothing comes back here, and the screen only closes when a
     * "WXpaySuccess" EventFlag reaches onEvent.
     */
    private void goWeixinPay(WxpayBean wxpayBean) {
        IWXAPI iwxapi = WeiXinUtil.reg(this);
        PayReq payReq = new PayReq();
        payReq.appId = wxpayBean.getData().getAppid();
        payReq.partnerId = wxpayBean.getData().getPartnerid();
        payReq.prepayId = wxpayBean.getData().getPrepayid();
        payReq.nonceStr = wxpayBean.getData().getNoncestr();
        payReq.timeStamp = wxpayBean.getData().getTimestamp();
        payReq.packageValue = wxpayBean.getData().getPackageX();
        payReq.sign = wxpayBean.getData().getSign();
        iwxapi.sendReq(payReq);
    }

    /**
     * 支付宝支付
     */
    private void goAlipay(String orderInfo) {
        // orderInfo is the order info string from the pay response, not an order number.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread
                // and not on the UI thread.
                PayTask alipay = new PayTask(DaiwanchengActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("NoHttpSample", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map cannot update the UI from this thread, so it is posted to
                // handler.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler made with no Looper argument uses the looper of the thread that builds the
     * activity, so handleMessage runs there and may show toasts and call finish.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case SDK_PAY_FLAG:
                    // "6001" shows the memo text from the result, "9000" toasts success, posts a
                    // "paySuccess" EventFlag for other subscribers and closes the screen, and any
                    // other status does nothing.
                    PayResult payResult = new PayResult((Map<String, String>) message.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (resultStatus.equals("6001")) {
                        showToast(payResult.getMemo());
                    } else if (resultStatus.equals("9000")) {
                        showToast("支付成功");
                        EventBus.getDefault().post(new EventFlag("paySuccess"));
                        finish();
                    }
                default:
                    break;
            }
        }
    };
}
