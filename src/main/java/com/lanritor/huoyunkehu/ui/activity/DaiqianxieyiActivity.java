/*
 * Shows the details of an agreement awaiting signature for one order and lets the user confirm it.
 * onCreate binds the views, sets the title, then posts o_id with type "1" to the detail endpoint.
 * A code-200 reply is parsed with Gson into huowuXieyiBean and rendered by setView; any other code
 * shows the server's "info" text as a toast. The submit button posts the same two parameters to
 * the confirmation endpoint, and on code 200 the activity finishes and posts an EventFlag
 * "qiandingSuccess" on the default EventBus. Both requests are queued with what = 1, and their
 * listeners act only on that value.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.bean.HuowuXieyiBean;
import com.lanritor.huoyunkehu.utils.DateFormatUtils;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.lanritor.huoyunkehu.widget.CallPopupUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待签协议
 */
public class DaiqianxieyiActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView                back;
    @BindView(R.id.title)
    TextView                 title;
    @BindView(R.id.text_zhuang_address)
    TextView                 textZhuangAddress;
    @BindView(R.id.text_xie_address)
    TextView                 textXieAddress;
    @BindView(R.id.text_goodsName)
    TextView                 textGoodsName;
    @BindView(R.id.text_wight)
    TextView                 textWight;
    @BindView(R.id.text_area)
    TextView                 textArea;
    @BindView(R.id.text_xiangqing)
    TextView                 textXiangqing;
    @BindView(R.id.text_qitafeiyong)
    TextView                 textQitafeiyong;
    @BindView(R.id.text_zongjine)
    TextView                 textZongjine;
    @BindView(R.id.text_yizhifu)
    TextView                 textYizhifu;
    @BindView(R.id.image_header)
    ImageView                imageHeader;
    @BindView(R.id.text_name)
    TextView                 textName;
    @BindView(R.id.text_phone)
    TextView                 textPhone;
    @BindView(R.id.image_phone)
    ImageView                imagePhone;
    @BindView(R.id.text_fuzhi)
    TextView                 textFuzhi;
    @BindView(R.id.text_dingdanbianhao)
    TextView                 textDingdanbianhao;
    @BindView(R.id.text_xiadanshijian)
    TextView                 textXiadanshijian;
    @BindView(R.id.btn_tijiao)
    Button                   btnTijiao;
    /**
     * Order id read from the "o_id" extra and sent with both requests; it stays null if no extras
     * were delivered.
     */
    private String         o_id;
    /**
     * Null until the detail request returns code 200; until then the phone-icon click does nothing.
     */
    private HuowuXieyiBean huowuXieyiBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daiqianxieyi);
        // Binding has to come before initView and httpDeatil, because both write to the annotated
        // view fields, which are null until this call.
        ButterKnife.bind(this);
        initView();
        httpDeatil();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras, o_id is left null rather than failing here.
        if (extras != null) {
            o_id = extras.getString("o_id");
        }
    }

    /**
     * 待签署协议详情
     */
    private void httpDeatil() {
        // Loads the agreement details; the same o_id and type pair is sent again by http() to
        // confirm.
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSAGREEMENTS, RequestMethod.POST);
        jsonObjectRequest.add("o_id", o_id);
        jsonObjectRequest.add("type", "1");
        // The what value 1 is echoed back to each callback, which is why onSucceed only handles
        // case 1 and ignores any other value.
        NoHttp.getRequestQueueInstance().add(1, jsonObjectRequest, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {
                // The loading indicator shown here is hidden in onFinish, and also in onFailed.
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                switch (what) {
                    case 1:
                        try {
                            JSONObject jsonObject = response.get();
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // Keeping the parsed bean in the field is what enables the
                                // phone-icon click; the whole response object is mapped, not only
                                // its "data" part.
                                huowuXieyiBean = new Gson().fromJson(response.get().toString(), HuowuXieyiBean.class);
                                setView(huowuXieyiBean);
                            } else {
                                // A non-200 code leaves huowuXieyiBean unchanged and the views
                                // unfilled.
                                showToast(jsonObject.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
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
     * 设置界面的显示
     * @param huowuXieyiBean
     */
    private void setView(HuowuXieyiBean huowuXieyiBean) {
        // Province, city and region names are joined with no separator, so the loading and
        // unloading addresses each read as one continuous string.
        textZhuangAddress.setText(huowuXieyiBean.getData().getHair_province_name() + huowuXieyiBean.getData().getHair_city_name() +
                huowuXieyiBean.getData().getHair_region_name());
        textXieAddress.setText(huowuXieyiBean.getData().getCollect_province_name() + huowuXieyiBean.getData().getCollect_city_name() +
                huowuXieyiBean.getData().getCollect_region_name());
        textGoodsName.setText(huowuXieyiBean.getData().getGoods_name());
        // Weight and area are shown with the unit suffixes 吨 and 方 appended directly after the raw
        // value.
        textWight.setText(huowuXieyiBean.getData().getWight() + "吨");
        textArea.setText(huowuXieyiBean.getData().getArea() + "方");
        // Total freight, paid earnest money and additional fees are each prefixed with ￥ and shown
        // as the server sent them, without formatting.
        textZongjine.setText("￥" + huowuXieyiBean.getData().getFreight_money());
        textYizhifu.setText("￥" + huowuXieyiBean.getData().getEarnest_money());
        textQitafeiyong.setText("￥" + huowuXieyiBean.getData().getAdditional());
        textName.setText(huowuXieyiBean.getUsers().getName());
        textPhone.setText(huowuXieyiBean.getUsers().getPhone());
        ImageUtils.setCircleImage(imageHeader, ConnectUrl.REQUESTURL_IMAGE + huowuXieyiBean.getUsers().getImg());
        textDingdanbianhao.setText(huowuXieyiBean.getData().getOrder_xy());
        // pay_time is read as seconds and multiplied by 1000 to give milliseconds, e.g.
        // "1500000000" becomes 1500000000000; Long.parseLong needs a numeric string here.
        textXiadanshijian.setText(DateFormatUtils.long2Str(Long.parseLong(huowuXieyiBean.getData().getPay_time()) * 1000, true));
        // Only the exact pair is_appointment_car "0" and is_appointment_users "1" disables the
        // button, e.g. ("0","1") disables it while ("1","1") or ("0","0") leave it active.
        if("0".equals(huowuXieyiBean.getData().getIs_appointment_car()) && "1".equals(huowuXieyiBean.getData().getIs_appointment_users())){
            btnTijiao.setText("待签订");
            btnTijiao.setBackground(getResources().getDrawable(R.drawable.background_layout_yuanjiao_gray666_25dp));
            // Disabling the button stops further submit clicks from reaching http().
            btnTijiao.setEnabled(false);
            btnTijiao.setFocusable(false);
        }
    }

    private void initView() {
        title.setText("待签协议");
    }

    @OnClick({R.id.back, R.id.text_xiangqing, R.id.image_phone, R.id.text_fuzhi, R.id.btn_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_tijiao:
                http();
                break;
            // The popup needs the phone number from the loaded bean, so the click is ignored until
            // the detail request has succeeded.
            case R.id.image_phone:
                if (huowuXieyiBean == null) break;
                CallPopupUtil callPopupUtil = new CallPopupUtil(this);
                callPopupUtil.setPhoneStr(huowuXieyiBean.getUsers().getPhone());
                callPopupUtil.show();
                break;
            default:
                break;
        }
    }

    /**
     * 确认签订协议
     */
    private void http() {
        // Confirms the agreement, posting to GOODSAGREEMENT rather than the detail endpoint
        // GOODSAGREEMENTS.
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSAGREEMENT, RequestMethod.POST);
        jsonObjectRequest.add("o_id", o_id);
        jsonObjectRequest.add("type", "1");
        NoHttp.getRequestQueueInstance().add(1, jsonObjectRequest, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                switch (what) {
                    case 1:
                        try {
                            JSONObject jsonObject = response.get();
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // The activity closes and other screens are told through the
                                // "qiandingSuccess" flag; on a non-200 code it stays open and only
                                // the toast is shown.
                                finish();
                                EventBus.getDefault().post(new EventFlag("qiandingSuccess"));
                            } else {
                                showToast(jsonObject.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Hides the indicator and passes the failed response to shStatus; onFinish hides
                // the indicator again.
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }
}
