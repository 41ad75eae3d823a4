/*
 * Changes the account phone number in two requests. The code button asks the server to send a
 * verification code to the entered number. The submit button sends the user id, new number and
 * code to the edit endpoint. Both requests go through one http method whose edit flag decides what
 * success means, and only the edit path replaces the stored user and closes the screen.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 功能： 更换手机号，验证码后保存并更新本地用户
 */
public class UpLoadPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText editPhone, editCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_phone);
        ((TextView) findViewById(R.id.title)).setText("更换手机号");
        editPhone = findViewById(R.id.edit_phone);
        editCode = findViewById(R.id.edit_code);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.text_code).setOnClickListener(this);
        findViewById(R.id.tijiao).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Read on every click, back included. Because of the trim, input of only spaces counts as
        // empty.
        String phone = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_code:
                // The code request needs only the number, while the submit request below needs
                // both fields.
                if ("".equals(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                Request<JSONObject> codeRequest = NoHttp.createJsonObjectRequest(ConnectUrl.SENDPHONECODE, RequestMethod.POST);
                codeRequest.add("phone", phone);
                http(codeRequest, false);
                break;
            case R.id.tijiao:
                if ("".equals(phone) || "".equals(code)) {
                    showToast("请输入手机号和验证码");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.USERUSER_EDIT, RequestMethod.POST);
                request.add("user_id", MyApplication.getLoginUser().getData().getId());
                request.add("phone", phone);
                request.add("code", code);
                http(request, true);
                break;
        }
    }

    /**
     * edit is true for the profile update and false for the code request. For example, a code
     * request that gets code 200 only shows the sent message and keeps the screen open.
     */
    private void http(Request<JSONObject> request, final boolean edit) {
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    JSONObject object = response.get();
                    // Any non-200 code shows the server's "msg" text and changes nothing, whatever
                    // the request type.
                    if (object.getInt("code") != 200) {
                        showToast(object.getString("msg"));
                    } else if (edit) {
                        // The full response body is parsed as the new User, so the local user data
                        // follows the server's reply.
                        MyApplication.setUser(new Gson().fromJson(object.toString(), User.class));
                        showToast("修改成功");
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
                // Hides the loader here as well as in onFinish, then passes the failed response to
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
}
