/*
 * Shows one of several text documents, such as the service agreement, privacy policy, help or
 * legal notices, chosen by the "type" extra. getBundleExtras stores type and id, onCreate sets the
 * title and configures the WebView, then http posts to the endpoint matching type and loads the
 * returned HTML into the WebView. The same type string drives the title, the request and the key
 * read from the response, so a new document needs a matching branch in onCreate, in http and, if
 * its HTML key differs, in onSucceed.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.utils.MyWebViewClient;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YinsiXieyiActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView columnWebview;
    /**
     * Document selector read from the extras and compared against fixed strings in onCreate, http
     * and onSucceed, so matching is exact and case-sensitive.
     */
    private String type;
    /**
     * The only request parameter ever sent, and only for the falvgonggao and kehufuwu types, which
     * share one endpoint.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi_xieyi);
        ButterKnife.bind(this);
        // type must already hold the extra when this runs; if it is null or matches none of the
        // strings, no branch sets the text and the title keeps whatever the layout gives it.
        if ("fuwu".equals(type)) {
            title.setText("用户服务协议");
        } else if ("yinsi".equals(type)) {
            title.setText("隐私政策");
        } else if ("shouquan".equals(type)) {
            title.setText("用户授权协议");
        } else if ("bangzhu".equals(type)) {
            title.setText("使用帮助");
        } else if ("guanyu".equals(type)) {
            title.setText("关于我们");
        } else if ("falvgonggao".equals(type)) {
            title.setText("法律公告");
        } else if ("kehufuwu".equals(type)) {
            title.setText("客户服务");
        } else if ("huowu".equals(type)) {
            title.setText("货物运输协议");
        }
        // JavaScript is on and the page is laid out in a single column so the server's HTML wraps
        // to the screen width; zoom gestures work while the on-screen zoom buttons stay hidden.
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
        // Started last so the WebView is fully configured before any response can load content
        // into it.
        http();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras, type and id both stay null.
        if (extras != null) {
            type = extras.getString("type");
            id = extras.getString("id");

        }
    }

    /**
     * Picks the endpoint from type; every branch uses POST.
     */
    private void http() {
        Request<JSONObject> mRequest = null;
        if ("fuwu".equals(type)) {
            mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINUSER_AGREEMENT, RequestMethod.POST);

        } else if ("yinsi".equals(type)) {
            mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINPRIVACY, RequestMethod.POST);
        } else if ("shouquan".equals(type)) {
            mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINASSISTANCE, RequestMethod.POST);
        } else if ("bangzhu".equals(type)) {
            mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINHELP, RequestMethod.POST);
        } else if ("guanyu".equals(type)) {
            mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINOURS, RequestMethod.POST);
        } else if ("falvgonggao".equals(type) || "kehufuwu".equals(type)) {
            mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINLAW_DAT, RequestMethod.POST);
            mRequest.add("id", id);
        } else if ("huowu".equals(type)) {
            mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINTRUCK, RequestMethod.POST);
        }

        // The app's shared queue.
        NoHttp.getRequestQueueInstance().add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // 1 is the what passed to add above; keep the two in step.
                if (what == 1) {
                    try {
                        JSONObject result = response.get();
                        // A body without an integer code, or a 200 body missing the expected HTML
                        // key, throws JSONException; it is only printed, so the page stays blank
                        // and no toast appears.
                        int code = result.getInt("code");
                        Log.d("NoHttpSample", response.get().toString());
                        if (code == 200) {
                            if ("falvgonggao".equals(type)||"kehufuwu".equals(type)){
                                // A null base URL makes relative links and resources in the HTML
                                // resolve against about:blank.
                                columnWebview.loadDataWithBaseURL(null, result.getString("law_dat"), "text/html", "UTF-8", null);
                            }else {
                                columnWebview.loadDataWithBaseURL(null, result.getString("res"), "text/html", "UTF-8", null);
                            }

                        } else {
                            // Any code other than 200 shows the server's info message and leaves
                            // the WebView unchanged.
                            showToast(result.getString("info"));

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

                // The indicator is hidden here and again in onFinish; on failure the response also
                // goes to shStatus.
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                // Clears the loading indicator shown in onStart; onSucceed does not hide it
                // itself.
                hideLoading();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closing the activity is the back button's only action.
        finish();
    }
}
