/*
 * Shows one tab of the user's order list, filtered by the status given when the fragment was
 * built, and handles the row buttons that DingdanListAdapter reports through
 * OrderOperationListerner. httpList posts the page number and filter to the order endpoint. A
 * reply for page 0 replaces the shared list, later pages append to it, and the adapter is told to
 * redraw from that same list. Row actions either open a detail activity with order ids in a
 * Bundle, or send a cancel, call or payment request whose success reloads from page 0. Payment
 * goes either to Alipay on a worker thread, with the result handed back through handler, or to
 * WeChat through a PayReq.
 */
package com.lanritor.huoyunkehu.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseFragment;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.bean.OrderBean;
import com.lanritor.huoyunkehu.bean.PayResult;
import com.lanritor.huoyunkehu.bean.WxpayBean;
import com.lanritor.huoyunkehu.ui.activity.DaijiehuoActivity;
import com.lanritor.huoyunkehu.ui.activity.DaiqianxieyiActivity;
import com.lanritor.huoyunkehu.ui.activity.DaiwanchengActivity;
import com.lanritor.huoyunkehu.ui.activity.GuijihuifangActivity;
import com.lanritor.huoyunkehu.ui.activity.YiqianxieyiActivity;
import com.lanritor.huoyunkehu.ui.activity.YunshuxieyiActivity;
import com.lanritor.huoyunkehu.ui.activity.YunshuzhongActivity;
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
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every position passed to the listener methods below is used as an index into list, so it must
 * match the row that was tapped.
 */
public class DingdanListFragment extends BaseFragment implements DingdanListAdapter.OrderOperationListerner {
    Unbinder unbinder;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    /**
     * Zero-based page sent with each list request. It is reset to 0 before every full reload,
     * raised by pull-up, and lowered again when a list request fails.
     */
    private int page = 0;
    private DingdanListAdapter dingdanListAdapter;
    private List<OrderBean.DataBean> list;
    private OrderBean orderBean;
    private CallPopupUtil callPopupUtil;
    /**
     * -1 leaves the status parameter out of the list request, while httpOrderPay sends this value
     * unchanged.
     */
    private int status;
    /**
     * The what value shared by goAlipay's thread and handler; handler acts only on messages
     * carrying it.
     */
    private static final int SDK_PAY_FLAG = 2;
    /**
     * start_time and end_time are sent as they are with every list request.
     */
    private String start_time;
    private String end_time;

    /**
     * Keeps status both in the field and in the arguments Bundle, and onActivityCreated reads it
     * back from the arguments. This order means an instance rebuilt through the empty constructor
     * still gets the right filter.
     */
    public DingdanListFragment(int status) {
        this.status = status;
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        setArguments(bundle);
    }

    /**
     * The system makes the fragment again with this one; the status comes back from the arguments.
     */
    public DingdanListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dingdan_list, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // status must be set before httpList sends it, and listview must already be bound by
        // onCreateView.
        status = getArguments().getInt("status");
        initView();
        // initData has to come before httpList because a successful reply writes into list and
        // notifies dingdanListAdapter, and both would still be null otherwise.
        initData();
        httpList();
    }

    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        // Any of these four flags restarts paging at 0 so the reply replaces the rows instead of
        // appending.
        if ("shenqingSuccess".equals(eventFlag.getFlag()) || "WXpaySuccess".equals(eventFlag.getFlag()) || "paySuccess".equals(eventFlag.getFlag()) || "qiandingSuccess".equals(eventFlag.getFlag())) {
            page = 0;
            httpList();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        initRefreshListView(listview);
        // BOTH turns on pull-down, which reloads page 0, and pull-up, which fetches the next page.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        // Shared popup that onPhoneListener fills with a new number on each tap.
        callPopupUtil = new CallPopupUtil(getActivity());
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                httpList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, with pages 0 and 1 on screen, page becomes 2 and the reply is
                // appended below them.
                page++;
                httpList();
            }
        });
    }

    /**
     * 初始化Data
     */
    private void initData() {
        list = new ArrayList<>();
        // The adapter gets the same list instance that httpList fills, and it sends row actions
        // back to this fragment.
        dingdanListAdapter = new DingdanListAdapter(getActivity(), R.layout.item_layout_dingdan, list);
        dingdanListAdapter.setOrderOperationListerner(this);
        listview.setAdapter(dingdanListAdapter);
    }

    /**
     * 获取订单列表
     */
    private void httpList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.USERMYORDER, RequestMethod.POST);
        // Assumes a logged-in user. The user's id selects whose orders are listed.
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        // A status of -1 means no filter: the parameter is simply not sent.
        if (status != -1) {
            request.add("status", status);
        }
        request.add("page", page);
        request.add("type", "1");
        request.add("start_time", start_time);
        request.add("end_time", end_time);
        RequestQueue requestQueue = NoHttp.getRequestQueueInstance();
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // Every request in this class is queued with what 1, so this check always matches
                // the callback's own request.
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Any code other than 200 leaves the list and adapter as they were. A
                        // reply without a code throws JSONException, which is only printed.
                        if (200 == jsonObject.getInt("code")) {
                            // The old rows are cleared only after a 200 reply, so a failed reload
                            // keeps them on screen.
                            if (page == 0) {
                                list.clear();
                            }
                            // Gson parses the whole reply again. An empty data array adds nothing,
                            // so a pull-up past the last page leaves the list as it is, and a
                            // page-0 reply leaves it empty.
                            orderBean = new Gson().fromJson(response.get().toString(), OrderBean.class);
                            for (int i = 0; i < orderBean.getData().size(); i++) {
                                list.add(orderBean.getData().get(i));
                            }
                            dingdanListAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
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
                // Runs after success and failure alike, so the spinner and the pull-to-refresh
                // indicator always stop here, unless the tab's view was destroyed meanwhile.
                hideLoading();
                if (listview != null) listview.onRefreshComplete();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param id     订单ID
     * @param isInfo 是否提交违约金
     * @param damage 违约金
     */
    private void httpUpdateorderstatus(boolean isInfo, String id, String damage) {
        // Cancels one order by sending status 6 with cancel_order_type 2. damages goes only when
        // isInfo is true, so the empty string passed on the status-0 path is never sent.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSUPDATEORDERSTATUS, RequestMethod.POST);
        request.add("status", "6");
        request.add("id", id);
        request.add("cancel_order_type", "2");
        if (isInfo) {
            request.add("damages", damage);
        }
        RequestQueue requestQueue = NoHttp.getRequestQueueInstance();
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (200 == jsonObject.getInt("code")) {
                            // On success the list is reloaded from page 0; on other codes the
                            // server's "info" text is shown.
                            page = 0;
                            // After a 200 reply, a new list request is queued from this callback.
                            httpList();
                        } else {
                            showToast(jsonObject.getString("info"));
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
     * 电话接口
     *
     * @param id id
     */
    private void httpgoodscall_push(String id) {
        // Sends the call notice for one order; a 200 reply reloads the list from page 0, and any
        // other code shows "info".
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSCALL_PUSH, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("id", id);
        request.add("type", "1");
        RequestQueue requestQueue = NoHttp.getRequestQueueInstance();
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (200 == jsonObject.getInt("code")) {
                            page = 0;
                            httpList();
                        } else {
                            showToast(jsonObject.getString("info"));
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views ButterKnife bound in onCreateView. Replies that arrive later must not
        // assume listview is still there.
        unbinder.unbind();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 列表点击
     *
     * @param position 点击position
     */
    @Override
    public void onItemListener(int position) {
        // getStatus is compared as a string. Statuses outside "1" to "4", such as "0", open
        // nothing. "3" and "4" share one screen, which also gets order_sn and status.
        switch (list.get(position).getStatus()) {
            // 待接货
            case "1":
                Bundle daijiehuoBundle = new Bundle();
                daijiehuoBundle.putString("order_id", list.get(position).getId());
                go(DaijiehuoActivity.class, daijiehuoBundle);
                break;
            // 运输中
            case "2":
                Bundle yunshuzhongBundle = new Bundle();
                yunshuzhongBundle.putString("order_id", list.get(position).getId());
                go(YunshuzhongActivity.class, yunshuzhongBundle);
                break;
            // 待完成
            case "3":
            case "4":
                Bundle daiwanchengBundle = new Bundle();
                daiwanchengBundle.putString("order_id", list.get(position).getId());
                daiwanchengBundle.putString("order_sn", list.get(position).getOrder_sn());
                daiwanchengBundle.putString("status", list.get(position).getStatus());
                go(DaiwanchengActivity.class, daiwanchengBundle);

                break;
        }
    }

    /**
     * 取消订单
     *
     * @param position 点击position
     */
    @Override
    public void onCancelListener(int position) {
        // Status "0" cancels as soon as the dialog confirms, with no damages. Every other status
        // is handled by is_phone below.
        if ("0".equals(list.get(position).getStatus())) {
            new DialogQuxiao(getActivity()).setQuxiaoDingdanListener(new DialogQuxiao.QuxiaoDingdanListener() {
                @Override
                public void onQuxiao() {
                    httpUpdateorderstatus(false, list.get(position).getId(), "");
                }
            });
        } else {
            // For is_phone "0" or "1", confirming sends the call notice and opens a dial popup for
            // car_phone. For "2", the text entered in the dialog is sent as damages. For "3", the
            // next step depends on cancel_order_type. Any other value does nothing.
            switch (list.get(position).getIs_phone()) {
                case "0":
                case "1":
                    new DialogQuxiaoDadianhua(getActivity()).setQuxiaoDadianhuaListener(new DialogQuxiaoDadianhua.QuxiaoDadianhuaListener() {
                        @Override
                        public void quxiaodadianhuaUpdateorder() {
                            httpgoodscall_push(list.get(position).getId());
                            CallPopupUtil callPopupUtil = new CallPopupUtil(getActivity());
                            callPopupUtil.setPhoneStr(list.get(position).getCar_phone());
                            callPopupUtil.show();
                        }
                    });
                    break;
                case "2":
                    new DialogQuxiaoTianxie(getActivity()).setQuxiaoTianxieListener(new DialogQuxiaoTianxie.QuxiaoTianxieListener() {
                        @Override
                        public void quxiaoTianxieUpdateorder(String info) {
                            // info is the text the user entered in DialogQuxiaoTianxie, and it
                            // becomes the damages parameter.
                            httpUpdateorderstatus(true, list.get(position).getId(), info);
                        }
                    });
                    break;
                case "3":
                    // For cancel_order_type "1", the user confirms the damages shown in
                    // DialogQuxiaozhifu and then picks a payment method in DialogShowPay. For "2",
                    // only a toast is shown. Other values do nothing.
                    if ("1".equals(list.get(position).getCancel_order_type())) {
                        new DialogQuxiaozhifu(getActivity(), list.get(position).getDamages()).setQuxiaoZhifuListener(new DialogQuxiaozhifu.QuxiaoZhifuListener() {
                            @Override
                            public void quxiaozhifuUpdateorder() {
                                DialogShowPay dialogShowPay = new DialogShowPay(getActivity(), R.style.goods_info_dialog);
                                dialogShowPay.setPayStatusListener(new DialogShowPay.PayStatusListener() {
                                    @Override
                                    public void payStatus(int payStatus) {
                                        // payStatus from DialogShowPay becomes aliwxpay: 1 selects
                                        // Alipay and any other value selects WeChat.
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
     * 去支付
     *
     * @param position 点击position
     */
    @Override
    public void onPayListener(int position) {
        // This builds the same Bundle as the status "3"/"4" row click, so paying opens
        // DaiwanchengActivity as well.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", list.get(position).getId());
        bundle.putString("order_sn", list.get(position).getOrder_sn());
        bundle.putString("status", list.get(position).getStatus());
        go(DaiwanchengActivity.class, bundle);
    }

    /**
     * 评价
     *
     * @param position 点击position
     */
    @Override
    public void onPingjiaListener(int position) {
        // to_user_id is handed to the picker, and httpPingjia loads data for this order before the
        // picker is shown.
        CustomPingjiaPicker pingjiaPicker = new CustomPingjiaPicker(getActivity(), list.get(position).getTo_user_id());
        //显示数据
        pingjiaPicker.httpPingjia(list.get(position).getId());
        pingjiaPicker.show();
        pingjiaPicker.setPingjiaClickListener(new CustomPingjiaPicker.PingjiaClickListener() {
            @Override
            public void onPingjiaClick() {
                page = 0;
                httpList();
                // DingdanFragment returns to the first tab on this flag; this fragment's onEvent
                // ignores it, so the reload is done directly just above.
                EventBus.getDefault().post(new EventFlag("pingjiaSuccess"));
            }
        });
    }

    /**
     * 电话
     *
     * @param position 点击position
     */
    @Override
    public void onPhoneListener(int position) {
        // Reuses the popup built in initView and replaces its number on every tap.
        callPopupUtil.setPhoneStr(list.get(position).getCar_phone());
        callPopupUtil.show();
    }

    /**
     * Picks the agreement screen from the two appointment flags. Both "1" opens
     * YiqianxieyiActivity, and both "0" opens YunshuxieyiActivity. If exactly one is "1" and the
     * other is "0", DaiqianxieyiActivity opens. Any other pair, such as a null flag, opens
     * nothing.
     */
    @Override
    public void onXieyiListener(int position) {
        Bundle xieyiBundle = new Bundle();
        if ("1".equals(list.get(position).getIs_appointment_car())&&"1".equals(list.get(position).getIs_appointment_users())) {
            xieyiBundle.putString("o_id", list.get(position).getId());
            go(YiqianxieyiActivity.class, xieyiBundle);
        }else if ("0".equals(list.get(position).getIs_appointment_car())&&"0".equals(list.get(position).getIs_appointment_users())){
            xieyiBundle.putString("o_id", list.get(position).getId());
            go(YunshuxieyiActivity.class, xieyiBundle);
        } else if ("1".equals(list.get(position).getIs_appointment_car()) && "0".equals(list.get(position).getIs_appointment_users())) {
            xieyiBundle.putString("o_id", list.get(position).getId());
            go(DaiqianxieyiActivity.class, xieyiBundle);
        } else if ("1".equals(list.get(position).getIs_appointment_users()) && "0".equals(list.get(position).getIs_appointment_car())) {
            xieyiBundle.putString("o_id", list.get(position).getId());
            go(DaiqianxieyiActivity.class, xieyiBundle);
        }
    }

    @Override
    public void onGuijiListener(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", list.get(position).getId());
        go(GuijihuifangActivity.class, bundle);
    }

    /**
     * 发送支付
     *
     * @param order_sn 订单号
     * @param aliwxpay         1 支付宝 其他 微信
     */
    private void httpOrderPay(String order_sn, int aliwxpay) {
        // Asks the server for payment parameters for order_sn. type carries the chosen method,
        // types is fixed at 2, and status is this tab's filter, so -1 is sent here even though
        // httpList leaves it out.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PAYPAY, RequestMethod.POST);
        request.add("orderSn", order_sn);
        request.add("type", aliwxpay);
        request.add("types", 2);
        request.add("status", status);
        RequestQueue requestQueue = NoHttp.getRequestQueueInstance();
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getInt("code") == 200) {
                            // For Alipay, the data field is a single string handed to the SDK. For
                            // WeChat, the whole reply is parsed so goWeixinPay can read the fields
                            // inside data. A code other than 200 starts no payment.
                            if (aliwxpay == 1) {
                                String data = jsonObject.getString("data");
                                goAlipay(data);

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
     * 微信支付
     *
     * @param wxpayBean 微信支付参数
     */
    private void goWeixinPay(WxpayBean wxpayBean) {
        // WeiXinUtil.reg supplies the IWXAPI. Every PayReq field is copied from the reply's data
        // object; none is computed in this class.
        IWXAPI weixinapi = WeiXinUtil.reg(getActivity());
        PayReq req = new PayReq();
        req.appId = wxpayBean.getData().getAppid();//微信appid
        req.partnerId = wxpayBean.getData().getPartnerid();              //商户号
        req.prepayId = wxpayBean.getData().getPrepayid();//预支付交易会话ID
        req.nonceStr = wxpayBean.getData().getNoncestr();//随机字符串
        req.timeStamp = wxpayBean.getData().getTimestamp();                     //时间戳
        req.packageValue = wxpayBean.getData().getPackageX();              //扩展字段
        req.sign = wxpayBean.getData().getSign();  //签名
        // sendReq only opens WeChat and returns no result here. The list reloads when a
        // WXpaySuccess EventFlag reaches onEvent.
        weixinapi.sendReq(req);//发送调起微信的请求
    }

    /**
     * 处理支付宝支付结果
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The Handler was built with no Looper argument, so messages run on the Looper of the
        // thread that created the fragment, not on goAlipay's worker thread. "9000" shows a
        // success toast and reloads from page 0. "6001" shows the memo. Any other status is
        // ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The unchecked cast relies on msg.obj being the Map that payV2 returned;
                    // goAlipay is the only sender of SDK_PAY_FLAG in this class.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (resultStatus.equals("6001")) {
                        showToast(payResult.getMemo());
                    } else if (resultStatus.equals("9000")) {
                        // 支付成功
                        showToast("支付成功");
                        page = 0;
                        httpList();
                        return;
                    }
                    break;
            }
        }
    };

    /**
     * 阿里支付
     *
     * @param orderInfo 支付宝订单信息
     */
    private void goAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and passes its
        // result map to handler instead of touching the UI itself.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("NoHttpSample", result.toString());
                Message msg = new Message();
                // Without SDK_PAY_FLAG as what, handler's switch would drop the result.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
