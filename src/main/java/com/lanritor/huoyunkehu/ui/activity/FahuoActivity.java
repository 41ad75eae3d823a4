/*
 * Collects the last shipment options (loading time, loading/unloading choice, special
 * requirements, receipt payment, freight payment mode, cargo insurance, remarks) and posts them
 * with the fields of the FabuhuoyuanBean passed in. The listeners and pickers only fill string
 * fields, and httpsupply reads them all when it builds the request. Without insurance, submit
 * calls httpsupply at once. With insurance, DialogShowPay leads to payStatus and an Alipay or
 * WeChat payment, and httpsupply then runs from the Alipay handler or from the "WXpaySuccess"
 * event. A code-200 reply posts "fabuchenggong" and closes the screen.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.bean.FabuhuoyuanBean;
import com.lanritor.huoyunkehu.bean.InformationBean;
import com.lanritor.huoyunkehu.bean.PayResult;
import com.lanritor.huoyunkehu.bean.WxpayBean;
import com.lanritor.huoyunkehu.ui.adapter.huowuxinxiadapter.HuowuYaoqiuAdapter;
import com.lanritor.huoyunkehu.utils.WeiXinUtil;
import com.lanritor.huoyunkehu.widget.CustomTimePicker;
import com.lanritor.huoyunkehu.widget.CustomZhuangxiexinxiPicker;
import com.lanritor.huoyunkehu.widget.DialogShowPay;
import com.lanritor.huoyunkehu.widget.GridSpacingItemDecoration;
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
 * Implements DialogShowPay.PayStatusListener so the insurance payment dialog can hand the chosen
 * payment method back through payStatus.
 */
public class FahuoActivity extends BaseActivity implements DialogShowPay.PayStatusListener {


    /**
     * An ImageView, not a CheckBox: its ticked look comes from swapping the xuanzhong and
     * weixuanzhong drawables, and is_insurance holds the real state.
     */
    @BindView(R.id.checkbox_huoyunxian)
    ImageView checkboxHuoyunxian;
    /**
     * Drives is_receipt, which is sent as "1" or "0".
     */
    @BindView(R.id.checkbox_huidanfu)
    CheckBox checkboxHuidanfu;
    @BindView(R.id.radio_zaixian)
    RadioButton radioZaixian;
    @BindView(R.id.radio_huodao)
    RadioButton radioHuodao;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text_shijian)
    TextView textShijian;
    @BindView(R.id.text_xinxi)
    TextView textXinxi;
    @BindView(R.id.recyclerview_teshuyaoqiu)
    RecyclerView recyclerviewTeshuyaoqiu;
    @BindView(R.id.edit_remarks)
    EditText edit_remarks;
    @BindView(R.id.queren)
    TextView queren;
    /**
     * A new dialog is built on each insured submit and given this activity as its listener.
     */
    private DialogShowPay dialogShowPay;
    /**
     * Supplies the special-requirement list for the grid and the unloading options for the picker,
     * so it must be non-null before initView runs.
     */
    private InformationBean informationBean;
    private HuowuYaoqiuAdapter huowuYaoqiuAdapter;
    /**
     * Source of most request fields in httpsupply, and also passed on to the insurance screen.
     */
    private FabuhuoyuanBean fabuhuoyuanBean;
    /**
     * "1" or "2", set by the radio group; the starting "1" stands until the checked radio button
     * changes.
     */
    private String pay_status = "1";
    private String is_receipt = "0";
    /**
     * Becomes "1" only when the insurance screen returns an addPolicyId, and goes back to "0" when
     * the icon is tapped again.
     */
    private String is_insurance = "0";
    /**
     * Set together with unloading_id by the unloading picker; an empty unloading_id blocks submit
     * unless type is "2".
     */
    private String unloading_name = "";
    private String unloading_id = "";
    /**
     * deliver_day, deliver_slot and deliver_time are filled together by the time picker; submit
     * checks only deliver_day.
     */
    private String deliver_day = "";
    private String deliver_slot = "";
    private String deliver_time = "";
    /**
     * special_id and special are rebuilt from the grid on each submit that validates.
     */
    private String special_id = "";
    private String special = "";
    /**
     * orderId and type come from the extras; type "2" skips the loading checks on submit, and
     * httpsupply then sends orderId as o_id.
     */
    private String orderId = "";
    private String type = "";

    /**
     * Set from the insurance screen's result; it stays after the icon is unticked, but httpsupply
     * sends it only while is_insurance is "1", and payStatus always sends it.
     */
    private String addPolicyId;

    //定义返回码
    private static final int SDK_PAY_FLAG = 2;

    /**
     * Returns true so this screen takes part in the event bus; onEvent needs this to hear
     * "WXpaySuccess".
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    //支付宝
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the result map that payV2 returned in goAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (resultStatus.equals("6001")) {
                        showToast(payResult.getMemo());
                    } else if (resultStatus.equals("9000")) {
                        showToast("支付成功");
                        // The success flag is posted before the goods supply request starts.
                        EventBus.getDefault().post(new EventFlag("paySuccess"));
                        httpsupply();
                    } else {
                        showToast(payResult.getMemo());
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fahuo);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because initView and initListener use the bound views.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // initView and httpsupply read both beans directly, so callers must supply them in the
        // extras.
        if (null != extras) {
            informationBean = (InformationBean) extras.getSerializable("informationBean");
            fabuhuoyuanBean = (FabuhuoyuanBean) extras.getSerializable("FabuhuoyuanBean");
            orderId = extras.getString("orderId");
            type = extras.getString("type");
        }
    }

    private void initView() {
        title.setText("确认发货");
        // A three-column grid; the spacing decoration is built with the same column count of 3.
        recyclerviewTeshuyaoqiu.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewTeshuyaoqiu.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerviewTeshuyaoqiu.setHasFixedSize(true);
        huowuYaoqiuAdapter = new HuowuYaoqiuAdapter(this);
        recyclerviewTeshuyaoqiu.setAdapter(huowuYaoqiuAdapter);
        // The adapter gets the bean's own special list; on submit, the isChecked values are read
        // from that same list.
        huowuYaoqiuAdapter.setList(informationBean.getData().getSpecial());
        huowuYaoqiuAdapter.notifyDataSetChanged();
    }

    private void initData() {

    }

    private void initListener() {

        checkboxHuidanfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, isChecked already shows the new state. For a user of
                // type "1", ticking the box shows a toast, unticks it again, and leaves is_receipt
                // at "0".
                if (checkboxHuidanfu.isChecked()) {
                    if ("1".equals(MyApplication.getLoginUser().getData().getType())) {
                        showToast("个人账户不能使用回单付");
                        checkboxHuidanfu.setChecked(false);
                    } else {
                        is_receipt = "1";
                    }
                } else {
                    is_receipt = "0";
                }
            }
        });
        checkboxHuoyunxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking opens the insurance screen, and only its result sets is_insurance to
                // "1". Unticking clears it right away without opening the screen.
                if (is_insurance.equals("0")) {
                    Intent intent = new Intent(FahuoActivity.this, FahuoBaoxianActivity.class);
                    intent.putExtra("FabuhuoyuanBean", fabuhuoyuanBean);
                    // Request code 1000 is the one onActivityResult checks.
                    startActivityForResult(intent, 1000);
                } else {
                    is_insurance = "0";
                    checkboxHuoyunxian.setImageDrawable(getResources().getDrawable(R.drawable.weixuanzhong));
                }

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id leaves pay_status as it is.
                switch (checkedId) {
                    /**运费在线支付**/
                    case R.id.radio_zaixian:
                        pay_status = "1";
                        break;
                    /**运费货到支付**/
                    case R.id.radio_huodao:
                        pay_status = "2";
                        break;
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.text_shijian, R.id.text_xinxi, R.id.queren,R.id.layout_huoxunxian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_shijian:
                // A new picker is made on each tap; the listener is attached after show, which
                // works because the callback fires only when the user picks a time.
                CustomTimePicker customTimePicker = new CustomTimePicker(this);
                customTimePicker.show();
                customTimePicker.setTimeListener(new CustomTimePicker.TimeListener() {
                    @Override
                    public void Time(String time, String day, String slot, String time2) {
                        deliver_day = day;
                        deliver_slot = slot;
                        deliver_time = time2;
                        // The label shows time, slot and time2 joined by a full-width comma, while
                        // the request sends day, slot and time2.
                        textShijian.setText(time + "，" + slot + "，" + time2);
                    }
                });
                break;
            case R.id.text_xinxi:
                CustomZhuangxiexinxiPicker customZhuangxiexinxiPicker = new CustomZhuangxiexinxiPicker(this);
                // Options come from informationBean, and the picker returns the chosen id and
                // name.
                customZhuangxiexinxiPicker.setList(informationBean.getData().getUnloading());
                customZhuangxiexinxiPicker.show();
                customZhuangxiexinxiPicker.setZhuangxieListener(new CustomZhuangxiexinxiPicker.ZhuangxieListener() {
                    @Override
                    public void address(String id, String name) {
                        unloading_id = id;
                        unloading_name = name;
                        textXinxi.setText(name);
                    }
                });
                break;
            /**提交**/
            case R.id.queren:
                //type不为2时校验装货信息
                if (!"2".equals(type)) {
                    // Only deliver_day is checked, so a chosen day alone is enough for the time
                    // check.
                    if ("".equals(deliver_day)) {
                        showToast("请选择装货时间");
                        return;
                    }
                    if ("".equals(unloading_id)) {
                        showToast("请选择装卸信息");
                        return;
                    }
                    // Reset first so that repeated submits don't append the same entries twice.
                    special_id = "";
                    special = "";
                    for (int i = 0; i < informationBean.getData().getSpecial().size(); i++) {
                        if (informationBean.getData().getSpecial().get(i).isChecked()) {
                            // Each checked item adds its value and a comma, so checked ids 3 and 5
                            // give "3,5," with a trailing comma.
                            special_id = special_id + informationBean.getData().getSpecial().get(i).getId() + ",";
                            special = special + informationBean.getData().getSpecial().get(i).getSpecial() + ",";
                        }
                    }
                    Log.d("NoHttp", special_id);
                    Log.d("NoHttp", special);
                }
                //已选保险时先支付保险
                if (is_insurance.equals("1")) {
                    dialogShowPay = new DialogShowPay(FahuoActivity.this, R.style.goods_info_dialog);
                    dialogShowPay.setPayStatusListener(FahuoActivity.this);
                    dialogShowPay.show();
                } else {
                    httpsupply();
                }
                break;
        }
    }

    /**
     * 保险页面返回参数
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored, so cancelling the insurance screen
        // leaves the insurance state unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            addPolicyId = data.getStringExtra("addPolicyId");
            Log.d("NoHttp", String.valueOf(addPolicyId));
            // A result with no addPolicyId extra also leaves the icon and is_insurance unchanged.
            if (addPolicyId != null) {
                is_insurance = "1";
                checkboxHuoyunxian.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
            }
        }
    }

    /**
     * 发布
     */
    private void httpsupply() {
        // Request parameters are added in the order below, and all of them are read when this
        // method runs.
        Request request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSSUPPLY, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        // The policy id goes only with insured posts, even if an older addPolicyId is still
        // stored.
        if (is_insurance.equals("1")) {
            request.add("addPolicyId", addPolicyId);
        }
        request.add("type", type);
        if ("2".equals(type)) {
            request.add("o_id", orderId);
        }
        /**基本信息**/
        request.add("hair_province_id", fabuhuoyuanBean.getHair_province_id());
        request.add("hair_province_name", fabuhuoyuanBean.getHair_province_name());
        request.add("hair_city_id", fabuhuoyuanBean.getHair_city_id());
        request.add("hair_city_name", fabuhuoyuanBean.getHair_city_name());
        request.add("hair_region_id", fabuhuoyuanBean.getHair_region_id());
        request.add("hair_region_name", fabuhuoyuanBean.getHair_region_name());
        request.add("hair_address", fabuhuoyuanBean.getHair_address());
        request.add("collect_province_id", fabuhuoyuanBean.getCollect_province_id());
        request.add("collect_province_name", fabuhuoyuanBean.getCollect_province_name());
        request.add("collect_city_id", fabuhuoyuanBean.getCollect_city_id());
        request.add("collect_city_name", fabuhuoyuanBean.getCollect_city_name());
        request.add("collect_region_id", fabuhuoyuanBean.getCollect_region_id());
        request.add("collect_region_name", fabuhuoyuanBean.getCollect_region_name());
        request.add("collect_address", fabuhuoyuanBean.getCollect_address());
        request.add("wight", fabuhuoyuanBean.getWight());
        request.add("area", fabuhuoyuanBean.getArea());
        request.add("max_wight", fabuhuoyuanBean.getMax_wight());
        request.add("max_area", fabuhuoyuanBean.getMax_area());
        // The flags go out as the strings "0" or "1", not as booleans.
        request.add("is_receipt", is_receipt);
        request.add("is_insurance", is_insurance);
        /**运费支付**/
        request.add("pay_status", pay_status);
        /**车辆要求**/
        request.add("car_set", fabuhuoyuanBean.getCar_set());
        request.add("goods_name", fabuhuoyuanBean.getGoods_name());
        request.add("goods_name_id", fabuhuoyuanBean.getGoods_name_id());
        /**装卸信息**/
        request.add("unloading", unloading_name);
        request.add("unloading_id", unloading_id);
        /**货物类型**/
        request.add("goods_type_id", fabuhuoyuanBean.getGoods_type_id());
        /**车辆类型**/
        request.add("vehicle_type", fabuhuoyuanBean.getVehicle_type());
        request.add("vehicle_type_id", fabuhuoyuanBean.getVehicle_type_id());
        /**特殊要求**/
        request.add("special", special);
        request.add("special_id", special_id);
        /**包装服务**/
        request.add("packing", fabuhuoyuanBean.getPacking());
        request.add("packing_id", fabuhuoyuanBean.getPacking_id());
        /**装货时间**/
        request.add("deliver_day", deliver_day);
        request.add("deliver_slot", deliver_slot);
        request.add("deliver_time", deliver_time);
        /**备注**/
        request.add("remarks", edit_remarks.getText().toString().trim());

        // On the shared queue. The what value 1 is the one onSucceed checks.
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    Log.d("NoHttp", response.get().toString());
                    try {
                        // Only code 200 closes the screen. Any other code, or none, leaves the screen
                        // open with the server's message, and onFinish hides the loading.
                        if (200 == jsonObject.optInt("code")) {
                            showToast("发布成功");
                            // The flag is posted before finish, so listeners hear of the post
                            // while this screen closes.
                            EventBus.getDefault().post(new EventFlag("fabuchenggong"));
                            finish();
                        } else {
                            showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // The loading is hidden both here and in onFinish.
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
     * 购买保险
     *
     * @param payStatus
     */
    @Override
    public void payStatus(final int payStatus) {
        Request request = NoHttp.createJsonObjectRequest(ConnectUrl.PAYINSURANCE, RequestMethod.POST);
        // Maps the dialog's choice to the server's type: payStatus 1 sends type 2 and continues
        // with Alipay, and any other value sends type 1 and continues with WeChat.
        if (payStatus == 1) {
            request.add("type", 2);
        } else {
            request.add("type", 1);
        }
        //保险ID
        request.add("addPolicyId", addPolicyId);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (what == 1) {
                        // getInt throws when "code" is missing, and the catch below takes it. A
                        // non-200 code shows nothing, and only onFinish hides the loading.
                        if (200 == response.get().getInt("code")) {
                            if (payStatus == 1) {
                                // "data" holds the order string that goes straight to payV2.
                                String order_sn = response.get().getString("data");
                                goAlipay(order_sn);
                            } else {
                                // The whole response is parsed, and goWeixinPay reads the signing
                                // fields from its data object.
                                WxpayBean wxpayBean = new Gson().fromJson(response.get().toString(), WxpayBean.class);
                                goWeixinPay(wxpayBean);
                            }
                            Log.d("NoHttpSample", response.get().toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                shStatus(response);
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    private void goWeixinPay(WxpayBean wxpayBean) {
        // 将该app注册到微信
        IWXAPI msgApi = WeiXinUtil.reg(this);
        PayReq req = new PayReq();
        req.appId = wxpayBean.getData().getAppid();
        req.partnerId = wxpayBean.getData().getPartnerid();
        req.prepayId = wxpayBean.getData().getPrepayid();
        req.nonceStr = wxpayBean.getData().getNoncestr();
        req.timeStamp = wxpayBean.getData().getTimestamp();
        req.packageValue = wxpayBean.getData().getPackageX();
        req.sign = wxpayBean.getData().getSign();
        // sendReq only hands the request over; this screen goes on only when an EventFlag
        // "WXpaySuccess" reaches onEvent.
        msgApi.sendReq(req);
    }

    private void goAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment ends, which is why it runs on a separate thread
                // and reports back through handler.
                PayTask alipay = new PayTask(FahuoActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("NoHttpSample", result.toString());
                Message msg = new Message();
                // SDK_PAY_FLAG is the only case handleMessage acts on.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Of all the flags, only "WXpaySuccess" starts httpsupply; the "paySuccess" and
     * "fabuchenggong" flags this class posts itself are ignored here.
     */
    @Subscribe
    public void onEvent(EventFlag event) {
        if ("WXpaySuccess".equals(event.getFlag())) {
            httpsupply();
        }
    }
}
