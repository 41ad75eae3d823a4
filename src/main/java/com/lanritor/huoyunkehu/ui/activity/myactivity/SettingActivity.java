/*
 * Shows the settings screen. On creation it asks ConnectUrl.LOGINRENEW for a version string and
 * shows it in textVersion. The rows lead to profile editing, feedback, and the about page, which
 * is YinsiXieyiActivity with type "guanyu". The logout button opens the login screen and sets the
 * app-wide user in MyApplication to null. Every click goes through the single onViewClicked
 * handler.
 */
package com.lanritor.huoyunkehu.ui.activity.myactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.ui.activity.LoginActivity;
import com.lanritor.huoyunkehu.ui.activity.YinsiXieyiActivity;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 设置
 */

public class SettingActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_ziliao)
    RelativeLayout layoutZiliao;
    @BindView(R.id.layout_gengxin)
    RelativeLayout layoutGengxin;
    @BindView(R.id.layout_guanyu)
    RelativeLayout layoutGuanyu;
    @BindView(R.id.btn_tuichu)
    Button btnTuichu;
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.layout_yijian)
    RelativeLayout layoutYijian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        title.setText("设置");
        // The version request runs once per creation, not on resume, so the shown version is not
        // refreshed when the user comes back to this screen.
        httpUpdate();
    }

    private void httpUpdate() {
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINRENEW, RequestMethod.POST);
        jsonObjectRequest.add("type", "1");
        // Both type "1" and types "2" are sent as separate parameters.
        jsonObjectRequest.add("types","2");
        // 发送请求
        NoHttp.getRequestQueueInstance().add(1, jsonObjectRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    switch (what) {
                        case 1:
                            // The version is shown only on code 200; any other code leaves
                            // textVersion as laid out, with no message.
                            if (response.get().getInt("code") == 200) {
                                textVersion.setText(response.get().getString("version"));
                            }
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // The loading indicator is hidden here and again in onFinish, and the failed
                // response goes to shStatus.
                hideLoading();
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    @OnClick({R.id.back, R.id.layout_ziliao, R.id.layout_gengxin, R.id.layout_yijian, R.id.layout_guanyu, R.id.btn_tuichu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_ziliao:
                go(BianjiZiliaoActivity.class);
                break;
            case R.id.layout_gengxin:
                break;
            case R.id.layout_yijian:
                go(YijianfankuiActivity.class);
                break;
            case R.id.layout_guanyu:
                // The type key in the bundle is what YinsiXieyiActivity receives, here "guanyu".
                Bundle bundle = new Bundle();
                bundle.putString("type", "guanyu");
                go(YinsiXieyiActivity.class, bundle);
                break;
            case R.id.btn_tuichu:
                // The login screen is started first, and the shared user is then set to null in
                // the same click; this activity is not finished here.
                go(LoginActivity.class);
                MyApplication.setUser(null);
                break;
            default:
                break;
        }
    }
}
