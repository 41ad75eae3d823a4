/*
 * Lets the user insure a shipment that arrives as a FabuhuoyuanBean. On open it posts two
 * requests: one fills both pickers from the insurance list, the other loads the terms HTML into
 * the WebView. Each picker listener stores the chosen id in insurance_id or standardCode and shows
 * the label. Confirm checks both ids and the terms checkbox, then posts the insurance request with
 * the user id and shipment fields. All three requests go through http, whose what value picks the
 * success branch, and the last returns addPolicyId to the caller and closes.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.FabuhuoyuanBean;
import com.lanritor.huoyunkehu.bean.InsuranceListBean;
import com.lanritor.huoyunkehu.widget.CustomBaoxianPicker;
import com.lanritor.huoyunkehu.widget.CustomZerenPicker;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货运险：选保险和责任分类，同意条款后投保，把 addPolicyId 返回给发货页
 */
public class FahuoBaoxianActivity extends BaseActivity implements View.OnClickListener {

    private TextView textBaoxian;
    private TextView textZeren;
    private CheckBox checkboxXieyi;
    private WebView webview;
    private CustomBaoxianPicker customBaoxianPicker;
    private CustomZerenPicker customZerenPicker;
    private FabuhuoyuanBean fabuhuoyuanBean;
    /**
     * An empty string means nothing has been chosen yet. The confirm handler compares against "",
     * so these fields must start as "" rather than null.
     */
    private String insurance_id = "";
    private String standardCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fahuo_baoxian);
        ((TextView) findViewById(R.id.title)).setText("货运险");
        textBaoxian = findViewById(R.id.text_baoxian);
        textZeren = findViewById(R.id.text_zeren);
        checkboxXieyi = findViewById(R.id.checkbox_xieyi);
        webview = findViewById(R.id.webview);
        ((TextView) findViewById(R.id.goods_name)).setText(fabuhuoyuanBean.getGoods_name() + " " + fabuhuoyuanBean.getHair_city_name() + "-" + fabuhuoyuanBean.getCollect_city_name());
        findViewById(R.id.back).setOnClickListener(this);
        textBaoxian.setOnClickListener(this);
        textZeren.setOnClickListener(this);
        findViewById(R.id.queren).setOnClickListener(this);
        customBaoxianPicker = new CustomBaoxianPicker(this);
        customBaoxianPicker.setBaoxianListener(new CustomBaoxianPicker.BaoxianListener() {
            @Override
            public void address(String ids, String types) {
                insurance_id = ids;
                textBaoxian.setText(types);
            }
        });
        customZerenPicker = new CustomZerenPicker(this);
        customZerenPicker.setBaoxianListener(new CustomZerenPicker.BaoxianListener() {
            @Override
            public void address(String id, String name) {
                standardCode = id;
                textZeren.setText(name);
            }
        });
        // Neither startup request waits for the other, because each result is handled only by its
        // what value.
        http(1, NoHttp.createJsonObjectRequest(ConnectUrl.INSURANCEGETLIST, RequestMethod.POST));
        http(2, NoHttp.createJsonObjectRequest(ConnectUrl.INSURANCE_AGREEMENT_USER, RequestMethod.POST));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            fabuhuoyuanBean = (FabuhuoyuanBean) extras.getSerializable("FabuhuoyuanBean");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_baoxian:
                customBaoxianPicker.show();
                break;
            case R.id.text_zeren:
                customZerenPicker.show();
                break;
            case R.id.queren:
                // Checks run in order and stop at the first miss, so the user sees one message at
                // a time: insurance, then liability class, then terms.
                if ("".equals(insurance_id)) {
                    showToast("请选择保险");
                    return;
                }
                if ("".equals(standardCode)) {
                    showToast("请选择责任分类");
                    return;
                }
                if (!checkboxXieyi.isChecked()) {
                    showToast("请同意保险条款");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.INSURANCEADDINSURANCE, RequestMethod.POST);
                request.add("user_id", MyApplication.getLoginUser().getData().getId());
                request.add("insurance_id", insurance_id);
                request.add("standardCode", standardCode);
                request.add("goods_name", fabuhuoyuanBean.getGoods_name());
                request.add("wight", fabuhuoyuanBean.getWight());
                request.add("max_wight", fabuhuoyuanBean.getMax_wight());
                // Full addresses are plain concatenation with no separators; province Guangdong,
                // city Shenzhen, region Nanshan and street No. 1 Road give
                // "GuangdongShenzhenNanshanNo. 1 Road".
                request.add("hair_address", fabuhuoyuanBean.getHair_province_name() + fabuhuoyuanBean.getHair_city_name() + fabuhuoyuanBean.getHair_region_name() + fabuhuoyuanBean.getHair_address());
                request.add("collect_address", fabuhuoyuanBean.getCollect_province_name() + fabuhuoyuanBean.getCollect_city_name() + fabuhuoyuanBean.getCollect_region_name() + fabuhuoyuanBean.getCollect_address());
                http(3, request);
                break;
        }
    }

    /**
     * what：1 保险列表，2 保险条款，3 投保
     */
    private void http(int what, Request<JSONObject> request) {
        // All requests share one listener shape: onStart shows the dialog, onFinish hides it, and
        // onSucceed branches on what.
        NoHttp.getRequestQueueInstance().add(what, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                JSONObject jsonObject = response.get();
                try {
                    // The server's own code field decides success, separately from the HTTP
                    // status. Any value other than 200 shows msg and skips the what branches. A
                    // missing code makes getInt throw, which is caught below and only logged.
                    if (200 != jsonObject.getInt("code")) {
                        showToast(jsonObject.getString("msg"));
                    } else if (what == 1) {
                        InsuranceListBean insuranceListBean = new Gson().fromJson(jsonObject.toString(), InsuranceListBean.class);
                        // Both pickers are fed from this one response: insurancelist for the
                        // insurance choice and SX0014 for the liability class.
                        customBaoxianPicker.setList(insuranceListBean.getData().getInsurancelist());
                        customZerenPicker.setList(insuranceListBean.getData().getSX0014());
                    } else if (what == 2) {
                        // With a null base URL the WebView treats the HTML as coming from
                        // about:blank, so relative links in the terms do not resolve.
                        webview.loadDataWithBaseURL(null, jsonObject.getString("res"), "text/html", "UTF-8", null);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("addPolicyId", jsonObject.getString("addPolicyId"));
                        // The result reaches a caller that started this activity for a result;
                        // finishing right after delivers it.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // onFinish also hides the dialog, and hideLoading checks isShowing, so the second
                // call does nothing.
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
