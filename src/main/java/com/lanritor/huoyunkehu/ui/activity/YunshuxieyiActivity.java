/*
 * Loads one order's transport agreement from the server, fills the form with it, and submits the
 * agreement with the user's extra terms, plate number and payment time. onCreate binds the views,
 * sets the title and at once posts the detail request with o_id, which getBundleExtras reads from
 * the launching bundle. A code-200 reply is turned into a HuowuXieyiBean and copied into the views
 * by setView. The submit button checks three inputs in a fixed order before http() posts them. On
 * success http() broadcasts an EventFlag on the default EventBus and closes the screen. Both
 * requests show the loading indicator on start and hide it in onFinish.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class YunshuxieyiActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text_zhuang_shengshiqu)
    TextView textZhuangShengshiqu;
    @BindView(R.id.text_zhuanghuo_dizhi)
    TextView textZhuanghuoDizhi;
    @BindView(R.id.text_xie_shengshiqu)
    TextView textXieShengshiqu;
    @BindView(R.id.text_xiehuo_dizhi)
    TextView textXiehuoDizhi;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.text_wight)
    TextView textWight;
    @BindView(R.id.text_area)
    TextView textArea;
    @BindView(R.id.car_num)
    EditText carNum;
    @BindView(R.id.edit_buchong)
    EditText editBuchong;
    @BindView(R.id.checkbox_xieyi)
    CheckBox checkboxXieyi;
    @BindView(R.id.text_xieyi)
    TextView textXieyi;
    @BindView(R.id.btn_tijiao)
    Button btnTijiao;
    @BindView(R.id.text_zongyunfei)
    TextView textZongyunfei;
    @BindView(R.id.edit_time)
    EditText editTime;
    /**
     * Order id sent with both requests; it is null when no bundle was passed or the bundle has no
     * "o_id" key.
     */
    private String o_id;
    /**
     * Stores the last parsed detail reply; setView gets the bean as a parameter rather than
     * reading this field.
     */
    private HuowuXieyiBean huowuXieyiBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // content; initView and httpDeatil then depend on the bound fields.
        setContentView(R.layout.activity_yunshuxieyi);
        ButterKnife.bind(this);
        initView();
        // Sends o_id, so getBundleExtras must already have stored it by this point.
        httpDeatil();
    }

    private void initView() {
        title.setText("货物运输协议");
    }


    @Override
    protected void getBundleExtras(Bundle data) {
        super.getBundleExtras(data);
        if (data != null) {
            o_id = data.getString("o_id");
        }
    }

    private void httpDeatil() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSAGREEMENTS, RequestMethod.POST);
        request.add("o_id", o_id);
        request.add("type","1");
        RequestQueue requestQueue = NoHttp.getRequestQueueInstance();
        // The request is queued with what-code 1, and onSucceed handles only that code.
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject object = response.get();
                        // Example: a reply with code 200 is mapped into the bean and shown; any
                        // other code shows the reply's info text as a toast; a reply with no code
                        // (or no info) throws JSONException, which is only printed and leaves the
                        // screen as it was.
                        if (object.getInt("code") == 200) {
                            // Gson parses the JSON text of the same reply again, so the reply's
                            // key names must match HuowuXieyiBean's fields.
                            huowuXieyiBean = new Gson().fromJson(response.get().toString(), HuowuXieyiBean.class);
                            setView(huowuXieyiBean);
                        } else {
                            showToast(object.getString("info"));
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
                // NoHttp calls onFinish after success and after failure, so this call clears the
                // loading indicator in both cases.
                hideLoading();
            }
        });
    }

    /**
     * Each place is built from its province, city and region names joined with no separator, so
     * names A, B, C show as "ABC". Weight and area get a unit suffix (weight 12 shows "12吨") and
     * freight gets a "￥" prefix (350 shows "￥350"). carNum is an editable field, so the fetched
     * plate is only a starting value the user can change before submitting.
     */
    private void setView(HuowuXieyiBean huowuXieyiBean) {
        textZhuangShengshiqu.setText(huowuXieyiBean.getData().getHair_province_name()
                + huowuXieyiBean.getData().getHair_city_name() + huowuXieyiBean.getData().getHair_region_name());
        textXieShengshiqu.setText(huowuXieyiBean.getData().getCollect_province_name()
                + huowuXieyiBean.getData().getCollect_city_name() + huowuXieyiBean.getData().getCollect_region_name());
        textZhuanghuoDizhi.setText(huowuXieyiBean.getData().getHair_address());
        textXiehuoDizhi.setText(huowuXieyiBean.getData().getCollect_address());
        goodsName.setText(huowuXieyiBean.getData().getGoods_name());
        textWight.setText(huowuXieyiBean.getData().getWight() + "吨");
        textArea.setText(huowuXieyiBean.getData().getArea() + "方");
        textZongyunfei.setText("￥" + huowuXieyiBean.getData().getFreight_money());
        carNum.setText(huowuXieyiBean.getData().getCar_num());
    }


    @OnClick({R.id.back, R.id.text_xieyi, R.id.btn_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_xieyi:
                Bundle bundle = new Bundle();
                bundle.putString("type", "huowu");
                go(YinsiXieyiActivity.class, bundle);
                break;
            case R.id.btn_tijiao:
                // The checks run in this order, and the first one that fails shows its toast and
                // returns. So http() runs only when the payment time and plate are non-empty and
                // the box is ticked. Text made only of spaces counts as filled, and editBuchong is
                // not checked.
                if ("".equals(editTime.getText().toString())) {
                    showToast("请填写何时付运费");
                    return;
                }
                if ("".equals(carNum.getText().toString())){
                    showToast("请核对车牌");
                    return;
                }
                if (!checkboxXieyi.isChecked()) {
                    showToast("请选择阅读协议");
                    return;
                }
                http();
                break;
        }
    }

    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSAGREEMENT, RequestMethod.POST);
        request.add("o_id", o_id);
        request.add("type", "1");
        // editBuchong is optional, so this may send an empty string.
        request.add("appointment", editBuchong.getText().toString());
        request.add("car_nums",carNum.getText().toString());
        request.add("last_times",editTime.getText().toString());
        RequestQueue requestQueue = NoHttp.getRequestQueueInstance();
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject object = response.get();
                        if (object.getInt("code") == 200) {
                            // Subscribers to EventFlag receive the "qiandingSuccess" flag before
                            // this screen finishes; a non-200 code keeps the screen open and shows
                            // the reply's info text.
                            EventBus.getDefault().post(new EventFlag("qiandingSuccess"));
                            finish();
                        } else {
                            showToast(object.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
                // shStatus receives the failed response; the indicator is hidden here and hidden
                // again in onFinish.
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

}
