/*
 * Sends the text from the feedback box to the server along with the user's id. Submit checks the
 * trimmed text and then posts it. The response callback shows the server's message and closes the
 * screen only when the code is 200.
 */
package com.lanritor.huoyunkehu.ui.activity.myactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 意见反馈
 */
public class YijianfankuiActivity extends BaseActivity implements View.OnClickListener {

    private EditText editContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijianfankui);
        ((TextView) findViewById(R.id.title)).setText("意见反馈");
        editContent = findViewById(R.id.edit_content);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tijiao).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tijiao:
                // The text is trimmed only for the empty check and is sent with its spaces, so "
                // hi " goes out as typed.
                if ("".equals(editContent.getText().toString().trim())) {
                    showToast("请输入反馈内容");
                } else {
                    http(editContent.getText().toString());
                }
                break;
        }
    }

    private void http(String content) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINFEED_BACK, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        request.add("content", content);
        // The what value 1 comes back to each callback unused.
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    // The "info" text is shown on every parsed response, success or not. If "info"
                    // is missing, the exception skips the code check and the screen stays open.
                    showToast(response.get().getString("info"));
                    if (response.get().getInt("code") == 200) {
                        finish();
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
