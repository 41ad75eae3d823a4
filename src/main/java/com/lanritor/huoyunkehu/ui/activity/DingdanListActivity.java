/*
 * Shows the logged-in user's orders within a start and end time passed in the launching Bundle, in
 * a pull-to-refresh list that pages in both directions. httpList posts the user id, page and time
 * range, and a 200 reply fills the list that the adapter displays. The adapter reports row actions
 * through OrderOperationListerner with a row position, and each handler reads that row from list
 * to open a screen, show a dialog or send a request. Cancel requests and a successful Alipay
 * payment set page back to 0 and reload. Paying damages asks the server for an Alipay order string
 * or WeChat pay fields and passes them to that SDK.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.OrderBean;
import com.lanritor.huoyunkehu.bean.PayResult;
import com.lanritor.huoyunkehu.bean.WxpayBean;
import com.lanritor.huoyunkehu.ui.adapter.DingdanListAdapter;
import com.lanritor.huoyunkehu.utils.WeiXinUtil;
import com.lanritor.huoyunkehu.widget.CallPopupUtil;
import com.lanritor.huoyunkehu.widget.CustomPingjiaPicker;
import com.lanritor.huoyunkehu.widget.DialogQuxiao;
import com.lanritor.huoyunkehu.widget.DialogQuxiaoDadianhua;
import com.lanritor.huoyunkehu.widget.DialogQuxiaoTianxie;
import com.lanritor.huoyunkehu.widget.DialogQuxiaozhifu;
import com.lanritor.huoyunkehu.widget.DialogShowPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DingdanListActivity extends BaseActivity implements DingdanListAdapter.OrderOperationListerner {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    private DingdanListAdapter dingdanListAdapter;
    private List<OrderBean.DataBean> list;
    private OrderBean orderBean;
    /**
     * Zero-based page index sent by httpList: pull-down resets it to 0, pull-up increments it, and
     * a failed request decrements it again.
     */
    private int page = 0;

    private CallPopupUtil callPopupUtil;

    /**
     * Time range that httpList sends; both stay null when no extras arrive.
     */
    private String start_time;
    private String end_time;
    /**
     * Sent as "status" by httpOrderPay; this class never assigns it, so it keeps its default 0.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_list);
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs after initData because the reply's onSucceed writes into list and notifies
        // dingdanListAdapter, and both must already exist.
        httpList();


    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With null extras start_time and end_time keep their previous values.
        if (extras != null) {
            start_time = extras.getString("start_time");
            end_time = extras.getString("end_time");
        }
    }

    private void initView() {
        title.setText("搜索");
        initRefreshListView(listview);
        // BOTH turns on pull-down (reload) and pull-up (next page) together.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        callPopupUtil = new CallPopupUtil(this);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 0 makes onSucceed clear the list, so a pull-down replaces the rows instead
                // of adding to them.
                page = 0;
                httpList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page's rows are appended after the rows already shown.
                page++;
                httpList();
            }
        });
    }

    private void initData() {
        // This is the list that onSucceed clears and refills in place before calling
        // notifyDataSetChanged, so it must not be replaced by a new object.
        list = new ArrayList<>();
        dingdanListAdapter = new DingdanListAdapter(this, R.layout.item_layout_dingdan, list);
        dingdanListAdapter.setOrderOperationListerner(this);
        listview.setAdapter(dingdanListAdapter);
    }


    private void httpList() {
        // Uses request code 1, which onSucceed checks before it reads the reply.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.USERMYORDER, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("page", page);
        request.add("type", "1");
        request.add("start_time", start_time);
        request.add("end_time", end_time);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        // A code other than 200 leaves the list as it is and shows nothing.
                        if (200 == jsonObject.getInt("code")) {
                            // Example: page 0 returns 10 rows, so the list has 10; a pull-up to
                            // page 1 that returns 10 more gives 20.
                            if (page == 0)
                                list.clear();
                            // The whole reply is parsed again with Gson so that each data entry
                            // becomes an OrderBean.DataBean.
                            orderBean = new Gson().fromJson(response.get().toString(), OrderBean.class);
                            for (int i = 0; i < orderBean.getData().size(); i++) {
                                list.add(orderBean.getData().get(i));
                            }
                            dingdanListAdapter.notifyDataSetChanged();

                        }
                    } catch (JSONException e) {
                        // A reply without an int "code" is only logged; onFinish still hides the
                        // loading view and ends the refresh.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // A failed pull-up gives its page back, so the next pull-up asks for it again.
                if (page > 0) page--;
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                // Ends the pull spinner after success and after failure alike, since NoHttp calls
                // onFinish for both.
                listview.onRefreshComplete();
            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemListener(int position) {
        // Status "1" opens DaijiehuoActivity with the order id, "3" and "4" open
        // DaiwanchengActivity with id, sn and status, and any other status does nothing.
        switch (list.get(position).getStatus()) {
            case "1":
                Bundle bundle = new Bundle();
                bundle.putString("order_id", list.get(position).getId());
                go(DaijiehuoActivity.class, bundle);
                break;
            case "3":
            case "4":
                // Reuses the bundle variable declared in case "1", because all cases of a switch
                // share one scope.
                bundle = new Bundle();
                bundle.putString("order_id", list.get(position).getId());
                bundle.putString("order_sn", list.get(position).getOrder_sn());
                bundle.putString("status", list.get(position).getStatus());
                go(DaiwanchengActivity.class, bundle);
                break;
        }
    }

    //支付处理
    @Override
    public void onPayListener(int position) {
        // Builds the same bundle as the status "3"/"4" row tap, whatever the row's status is.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", list.get(position).getId());
        bundle.putString("order_sn", list.get(position).getOrder_sn());
        bundle.putString("status", list.get(position).getStatus());
        go(DaiwanchengActivity.class, bundle);
    }

    //评价处理
    @Override
    public void onPingjiaListener(int position) {
        // The picker gets the row's to_user_id, and httpPingjia loads its data for the order id
        // before it is shown.
        CustomPingjiaPicker customPingjiaPicker = new CustomPingjiaPicker(this, list.get(position).getTo_user_id());
        customPingjiaPicker.httpPingjia(list.get(position).getId());
        customPingjiaPicker.show();
        customPingjiaPicker.setPingjiaClickListener(new CustomPingjiaPicker.PingjiaClickListener() {
            @Override
            public void onPingjiaClick() {
                // After an evaluation is sent the list reloads from page 0, so the row shows its
                // new state.
                page = 0;
                httpList();
            }
        });
    }

    //拨打电话
    @Override
    public void onPhoneListener(int position) {
        callPopupUtil.setPhoneStr(list.get(position).getCar_phone());
        callPopupUtil.show();
    }

    //查看协议
    @Override
    public void onXieyiListener(int position) {
        Bundle bundle = new Bundle();
        // Both flags "1" opens YiqianxieyiActivity, both "0" opens YunshuxieyiActivity, and
        // exactly one "1" paired with a "0" opens DaiqianxieyiActivity; any other pair of values
        // opens nothing.
        if ("1".equals(list.get(position).getIs_appointment_car()) && "1".equals(list.get(position).getIs_appointment_users())) {
            bundle.putString("o_id", list.get(position).getId());
            go(YiqianxieyiActivity.class, bundle);
        } else if ("0".equals(list.get(position).getIs_appointment_car()) && "0".equals(list.get(position).getIs_appointment_users())) {
            bundle.putString("o_id", list.get(position).getId());
            go(YunshuxieyiActivity.class, bundle);
        } else if ("1".equals(list.get(position).getIs_appointment_car()) && "0".equals(list.get(position).getIs_appointment_users())) {
            bundle.putString("o_id", list.get(position).getId());
            go(DaiqianxieyiActivity.class, bundle);
        } else if ("1".equals(list.get(position).getIs_appointment_users()) && "0".equals(list.get(position).getIs_appointment_car())) {
            bundle.putString("o_id", list.get(position).getId());
            go(DaiqianxieyiActivity.class, bundle);
        }
    }

    //查看轨迹
    @Override
    public void onGuijiListener(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", list.get(position).getId());
        go(GuijihuifangActivity.class, bundle);
    }

    //取消订单
    @Override
    public void onCancelListener(int position) {
        // As on the orders tab: status "0" asks for a plain confirmation, every other status
        // branches on is_phone.
        if ("0".equals(list.get(position).getStatus())) {
            // The confirmation cancels with isInfo false, so no damages are sent.
            new DialogQuxiao(this).setQuxiaoDingdanListener(new DialogQuxiao.QuxiaoDingdanListener() {
                @Override
                public void onQuxiao() {
                    httpUpdateorderstatus(false, list.get(position).getId(), "");
                }
            });
        } else {
            // is_phone "0" or "1" offers a call, "2" asks for a text, "3" depends on
            // cancel_order_type, and any other value does nothing.
            switch (list.get(position).getIs_phone()) {
                case "0":
                case "1":
                    new DialogQuxiaoDadianhua(this).setQuxiaoDadianhuaListener(new DialogQuxiaoDadianhua.QuxiaoDadianhuaListener() {
                        @Override
                        public void quxiaodadianhuaUpdateorder() {
                            // The push is sent before the dialer opens; its 200 reply reloads the
                            // list.
                            httpgoodscall_push(list.get(position).getId());
                            callPopupUtil.setPhoneStr(list.get(position).getCar_phone());
                            callPopupUtil.show();
                        }
                    });
                    break;
                case "2":
                    new DialogQuxiaoTianxie(this).setQuxiaoTianxieListener(new DialogQuxiaoTianxie.QuxiaoTianxieListener() {
                        @Override
                        public void quxiaoTianxieUpdateorder(String info) {
                            // The typed text is sent as the damages value.
                            httpUpdateorderstatus(true, list.get(position).getId(), info);
                        }
                    });
                    break;
                case "3":
                    // Type "1" means this user pays the damages, type "2" only shows a waiting
                    // notice, and any other value does nothing.
                    if ("1".equals(list.get(position).getCancel_order_type())) {
                        new DialogQuxiaozhifu(this, list.get(position).getDamages()).setQuxiaoZhifuListener(new DialogQuxiaozhifu.QuxiaoZhifuListener() {
                            @Override
                            public void quxiaozhifuUpdateorder() {
                                DialogShowPay dialogShowPay = new DialogShowPay(DingdanListActivity.this, R.style.goods_info_dialog);
                                dialogShowPay.setPayStatusListener(new DialogShowPay.PayStatusListener() {
                                    @Override
                                    public void payStatus(int payStatus) {
                                        // The chosen payStatus goes on as aliwxpay: 1 means Alipay
                                        // and any other value means WeChat.
                                        httpOrderPay(list.get(position).getOrder_sn(), payStatus);
                                        dialogShowPay.dismiss();
                                    }
                                });
                                dialogShowPay.show();
                            }
                        });
                    } else if ("2".equals(list.get(position).getCancel_order_type())) {
                        showToast("等待司机支付违约金");
                    }
                    break;
            }
        }
    }

    /**
     * 取消订单, with the damages when isInfo is true. A 200 reply reloads the list from page 0.
     */
    private void httpUpdateorderstatus(boolean isInfo, String id, String damage) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSUPDATEORDERSTATUS, RequestMethod.POST);
        // Every cancel sends status "6" and cancel_order_type "2", whichever dialog started it.
        request.add("status", "6");
        request.add("id", id);
        request.add("cancel_order_type", "2");
        // The plain confirmation leaves out the damages field entirely.
        if (isInfo) {
            request.add("damages", damage);
        }
        NoHttp.getRequestQueueInstance().add(1, request, new ReloadListener());
    }

    /**
     * 电话接口: tells the driver of the cancel; a 200 reply reloads the list from page 0.
     */
    private void httpgoodscall_push(String id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSCALL_PUSH, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("id", id);
        request.add("type", "1");
        NoHttp.getRequestQueueInstance().add(1, request, new ReloadListener());
    }

    /**
     * Answer of the two cancel requests: 200 reloads from page 0, any other code shows "info".
     */
    private class ReloadListener implements OnResponseListener<JSONObject> {
        @Override
        public void onStart(int what) {
            showLoading();
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            try {
                if (200 == jsonObject.getInt("code")) {
                    // Page is reset before httpList, so its onSucceed clears the list rather than
                    // appending.
                    page = 0;
                    httpList();
                } else {
                    // A reply without "info" throws JSONException, which is caught and logged
                    // below.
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
    }

    /**
     * 支付违约金
     *
     * @param aliwxpay 1 支付宝 其他 微信
     */
    private void httpOrderPay(String order_sn, int aliwxpay) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PAYPAY, RequestMethod.POST);
        request.add("orderSn", order_sn);
        // type carries the 1 or other value picked in DialogShowPay; types stays fixed at 2.
        request.add("type", aliwxpay);
        request.add("types", 2);
        request.add("status", status);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                try {
                    // A code other than 200 starts no payment and shows nothing.
                    if (jsonObject.getInt("code") == 200) {
                        if (aliwxpay == 1) {
                            // For Alipay, "data" holds the order string that goAlipay hands to
                            // PayTask.
                            goAlipay(jsonObject.getString("data"));
                        } else {
                            // For WeChat the whole reply is parsed as a WxpayBean, and its data
                            // holds the fields for PayReq.
                            goWeixinPay(new Gson().fromJson(response.get().toString(), WxpayBean.class));
                        }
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

    /**
     * 微信支付
     */
    private void goWeixinPay(WxpayBean wxpayBean) {
        IWXAPI weixinapi = WeiXinUtil.reg(this);
        PayReq req = new PayReq();
        // Each server field is copied to the matching PayReq field; packageX fills packageValue.
        req.appId = wxpayBean.getData().getAppid();
        req.partnerId = wxpayBean.getData().getPartnerid();
        req.prepayId = wxpayBean.getData().getPrepayid();
        req.nonceStr = wxpayBean.getData().getNoncestr();
        req.timeStamp = wxpayBean.getData().getTimestamp();
        req.packageValue = wxpayBean.getData().getPackageX();
        req.sign = wxpayBean.getData().getSign();
        // The return value of sendReq is not checked, and nothing in this class reloads the list
        // after a WeChat payment.
        weixinapi.sendReq(req);
    }

    /**
     * 处理支付宝支付结果: "6001" shows the memo, "9000" reloads the list from page 0.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The no-argument Handler is created during field setup on the UI thread, so this runs
        // there and may show toasts and call httpList.
        public void handleMessage(Message msg) {
            // msg.obj is the Map that payV2 returned in goAlipay; any result status other than
            // "6001" or "9000" shows nothing.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            if ("6001".equals(payResult.getResultStatus())) {
                showToast(payResult.getMemo());
            } else if ("9000".equals(payResult.getResultStatus())) {
                showToast("支付成功");
                page = 0;
                httpList();
            }
        }
    };

    /**
     * 阿里支付: payV2 blocks, so it runs on its own thread and posts its result to handler.
     */
    private void goAlipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                // This call blocks until the Alipay flow ends, which is why it runs off the UI
                // thread.
                msg.obj = new PayTask(DingdanListActivity.this).payV2(orderInfo, true);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
