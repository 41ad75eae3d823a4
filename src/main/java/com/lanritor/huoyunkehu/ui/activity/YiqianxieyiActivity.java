/*
 * Shows a freight transport agreement for the order given by the "o_id" extra. onCreate binds the
 * views and configures the WebView in initView, then fires two POSTs on the shared queue:
 * httpDeatil fetches the order, shipper and driver details, parses them into a HuowuXieyiBean and
 * fills the text fields through setView, while httpWebview loads the agreement's HTML text into
 * the WebView. onViewClicked switches between the shipper and driver panels, and closes the screen
 * on back.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.bean.HuowuXieyiBean;
import com.lanritor.huoyunkehu.utils.DateFormatUtils;
import com.lanritor.huoyunkehu.utils.MyWebViewClient;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YiqianxieyiActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView columnWebview;
    @BindView(R.id.layout_fahuo)
    LinearLayout layoutFahuo;
    @BindView(R.id.line_fahuo)
    View lineFahuo;
    @BindView(R.id.text_chengyunsiji)
    TextView textChengyunsiji;
    @BindView(R.id.layout_siji)
    LinearLayout layoutSiji;
    @BindView(R.id.line_siji)
    View lineSiji;
    @BindView(R.id.text_dingdanbianhao)
    TextView textDingdanbianhao;
    @BindView(R.id.text_zhuan_xie_address)
    TextView textZhuangxieaddress;
    @BindView(R.id.text_zhuanghuo_dizhi)
    TextView textZhuanghuoDizhi;
    @BindView(R.id.text_xiehuo_dizhi)
    TextView textXiehuoDizhi;
    @BindView(R.id.text_wight)
    TextView textWight;
    @BindView(R.id.text_freight)
    TextView textFreight;
    @BindView(R.id.text_earnest)
    TextView textEarnest;
    @BindView(R.id.text_carname)
    TextView textCarname;
    @BindView(R.id.text_lasttime)
    TextView textLasttime;
    @BindView(R.id.text_goodsName)
    TextView textGoodsName;
    @BindView(R.id.layout_userxinxi)
    LinearLayout layoutUserxinxi;
    @BindView(R.id.layout_sijixinxi)
    LinearLayout layoutSijixinxi;
    @BindView(R.id.text_appointment)
    TextView textAppointment;
    @BindView(R.id.text_username)
    TextView textUsername;
    @BindView(R.id.text_userphone)
    TextView textUserphone;
    @BindView(R.id.text_userdizhi)
    TextView textUserdizhi;
    @BindView(R.id.text_usertime)
    TextView textUsertime;
    @BindView(R.id.text_fahuoren)
    TextView textFahuoren;
    @BindView(R.id.text_carusername)
    TextView textCarusername;
    @BindView(R.id.text_carphone)
    TextView textCarphone;
    /**
     * Order id from the extras, sent as o_id to the details endpoint; stays null if the activity
     * starts without extras.
     */
    private String o_id;
    /**
     * Last parsed details response, assigned just before setView is called with it.
     */
    private HuowuXieyiBean huowuXieyiBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiqianxieyi);
        ButterKnife.bind(this);
        initView();
        // The two requests run side by side and can finish in either order; neither reads
        // the other's result.
        httpDeatil();
        httpWebview();

    }

    private void initView() {
        // The title is fixed because this screen only ever shows the one agreement.
        title.setText("货物运输协议");
        // Same WebView setup as the plain document screen: JavaScript on, single-column layout,
        // pinch zoom without the zoom buttons.
        WebSettings settings = columnWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持缩放,隐藏系统缩放按钮
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        // 隐藏垂直滚动条
        columnWebview.setVerticalScrollBarEnabled(false);
        columnWebview.setWebViewClient(new MyWebViewClient(columnWebview));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            o_id = extras.getString("o_id");
        }
    }

    private void httpDeatil() {
        // Posts the order id together with a constant type of "1".
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSAGREEMENTS, RequestMethod.POST);
        mRequest.add("o_id", o_id);
        mRequest.add("type", "1");
        RequestQueue mQueue = NoHttp.getRequestQueueInstance();
        // Uses what 1, as httpWebview does; each listener is attached to its own request, so the
        // shared value does not mix up the two responses.
        mQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject result = response.get();
                        int code = result.getInt("code");
                        if (code == 200) {
                            Gson gson = new Gson();
                            // The whole body is parsed a second time, by Gson into the bean; the
                            // code check above used the JSONObject form of the same body.
                            huowuXieyiBean = gson.fromJson(response.get().toString(), HuowuXieyiBean.class);
                            // setView expects the data, users and car_users sections to be present
                            // in the parsed bean.
                            setView(huowuXieyiBean);

                        } else {
                            showToast(result.getString("info"));
                        }

                    } catch (JSONException e) {
                        // Reached when code is missing or not an integer, or info is missing; the
                        // detail fields keep their layout text.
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

    private void setView(HuowuXieyiBean huowuXieyiBean) {
        // Every field is read from the data, users or car_users section; routes and addresses are
        // built by plain concatenation, so a missing part shows up as the text null.
        textDingdanbianhao.setText("运单编号：" + huowuXieyiBean.getData().getOrder_xy());
        // Route line: the hair names, then "--", then the collect names. Example: hair names A, B,
        // C and collect names D, E, F give "  ABC--DEF".
        textZhuangxieaddress.setText("  " + huowuXieyiBean.getData().getHair_province_name() + huowuXieyiBean.getData().getHair_city_name() + huowuXieyiBean.getData().getHair_region_name() + "--"
                + huowuXieyiBean.getData().getCollect_province_name() + huowuXieyiBean.getData().getCollect_city_name() + huowuXieyiBean.getData().getCollect_region_name());
        // Loading and unloading addresses reuse the same region names, with the street address
        // appended.
        textZhuanghuoDizhi.setText(huowuXieyiBean.getData().getHair_province_name() + huowuXieyiBean.getData().getHair_city_name() + huowuXieyiBean.getData().getHair_region_name()+ huowuXieyiBean.getData().getHair_address());
        textXiehuoDizhi.setText(huowuXieyiBean.getData().getCollect_province_name() + huowuXieyiBean.getData().getCollect_city_name() + huowuXieyiBean.getData().getCollect_region_name()+ huowuXieyiBean.getData().getCollect_address());
        // Example: wight 12 and area 30 give "12吨 30方".
        textWight.setText(huowuXieyiBean.getData().getWight() + "吨 " + huowuXieyiBean.getData().getArea() + "方");
        textFreight.setText("￥" + huowuXieyiBean.getData().getFreight_money() + "元");
        textEarnest.setText(huowuXieyiBean.getData().getEarnest_money() + "元");
        textCarname.setText(huowuXieyiBean.getData().getCar_name());
        // last_times is inserted as the number of days in the payment-term sentence.
        textLasttime.setText("最晚卸货后" + huowuXieyiBean.getData().getLast_times() + "天内付运费");
        textGoodsName.setText(huowuXieyiBean.getData().getGoods_name());
        textAppointment.setText(huowuXieyiBean.getData().getAppointment());
        textUsername.setText(huowuXieyiBean.getUsers().getName());
        textUserphone.setText(huowuXieyiBean.getUsers().getPhone());
        textUserdizhi.setText(huowuXieyiBean.getUsers().getCompany_address());
        // appointment_users_time must be a whole-number string of seconds; it is multiplied by
        // 1000 to get milliseconds, so 1500 becomes 1500000 before formatting.
        textUsertime.setText(DateFormatUtils.long2Str(Long.parseLong(huowuXieyiBean.getData().getAppointment_users_time())*1000, true));
        textCarusername.setText(huowuXieyiBean.getCar_users().getName());
        textCarphone.setText(huowuXieyiBean.getCar_users().getPhone());
    }

    private void httpWebview() {
        // No parameters are added, so o_id is not sent; this is the same endpoint the document
        // screen uses for the huowu type.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINTRUCK, RequestMethod.POST);
        RequestQueue mQueue = NoHttp.getRequestQueueInstance();
        mQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject result = response.get();
                        int code = result.getInt("code");
                        Log.d("NoHttpSample", response.get().toString());
                        if (code == 200) {
                            // The body HTML comes from res; a null base URL resolves relative
                            // references against about:blank.
                            columnWebview.loadDataWithBaseURL(null, result.getString("res"), "text/html", "UTF-8", null);
                        } else {
                            showToast(result.getString("info"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

                // A failure of either request hides the indicator and passes the response to
                // shStatus.
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    @OnClick({R.id.back, R.id.layout_fahuo, R.id.layout_siji})
    public void onViewClicked(View view) {
        // Tabs: each branch shows one info panel and its underline and colours its label red8835,
        // while the other panel and underline become INVISIBLE, which keeps their layout space so
        // nothing shifts when switching.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_fahuo:
                layoutUserxinxi.setVisibility(View.VISIBLE);
                layoutSijixinxi.setVisibility(View.INVISIBLE);
                lineFahuo.setVisibility(View.VISIBLE);
                lineSiji.setVisibility(View.INVISIBLE);
                textFahuoren.setTextColor(getResources().getColor(R.color.red8835));
                textChengyunsiji.setTextColor(getResources().getColor(R.color.black1a1a));
                break;
            case R.id.layout_siji:
                // Mirror of the shipper branch with the roles swapped, so the driver panel, its
                // underline and its label take the highlight.
                layoutSijixinxi.setVisibility(View.VISIBLE);
                layoutUserxinxi.setVisibility(View.INVISIBLE);
                lineFahuo.setVisibility(View.INVISIBLE);
                lineSiji.setVisibility(View.VISIBLE);

                textChengyunsiji.setTextColor(getResources().getColor(R.color.red8835));
                textFahuoren.setTextColor(getResources().getColor(R.color.black1a1a));
                break;
        }
    }
}
