/*
 * Signs the user in with a phone number and an SMS code. One onClick handles all four clickable
 * views by id. The code link asks the server to send a code, the login button posts phone and
 * code, and the two agreement links open YinsiXieyiActivity with type "fuwu" or "yinsi". Both
 * network calls go through http(), whose login flag decides what a 200 reply does: either store
 * the parsed User and start MainActivity on a fresh task, or confirm that the code was sent.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.User;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号+验证码登录。登录成功后保存用户，打开主页。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText editPhone;
    private EditText editCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        editPhone = findViewById(R.id.edit_phone);
        editCode = findViewById(R.id.edit_code);
        findViewById(R.id.text_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.text_fuwu).setOnClickListener(this);
        findViewById(R.id.text_yinsi).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The phone is read and trimmed on every click, including the agreement links that do not
        // use it; an input of only spaces becomes empty and is rejected below.
        String phone = editPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.text_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                Request<JSONObject> codeRequest = NoHttp.createJsonObjectRequest(ConnectUrl.SENDPHONECODE, RequestMethod.POST);
                codeRequest.add("phone", phone);
                http(codeRequest, false);
                break;
            case R.id.btn_login:
                String code = editCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    showToast("请输入手机号和验证码");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGIN, RequestMethod.POST);
                request.add("phone", phone);
                request.add("code", code);
                http(request, true);
                break;
            case R.id.text_fuwu:
            case R.id.text_yinsi:
                Bundle bundle = new Bundle();
                // Both agreement views share this branch, and the clicked id picks the type
                // string.
                bundle.putString("type", view.getId() == R.id.text_fuwu ? "fuwu" : "yinsi");
                go(YinsiXieyiActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * login is false for the code request and true for the login request; it only changes what the
     * 200 branch does.
     */
    private void http(Request<JSONObject> request, final boolean login) {
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    JSONObject object = response.get();
                    if (object.getInt("code") != 200) {
                        // The error text is read from msg; a reply without msg throws
                        // JSONException, which is only logged.
                        showToast(object.getString("msg"));
                    } else if (login) {
                        // The whole response is mapped to User, not only its data part, so later
                        // getLoginUser().getData() calls read this reply's data object.
                        MyApplication.setUser(new Gson().fromJson(object.toString(), User.class));
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK clears the existing task, so Back from
                        // MainActivity does not return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast("验证码已发送");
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
}
