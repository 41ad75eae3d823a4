/*
 * Shows the profile-edit screen: the logged-in user's avatar and phone number, plus rows that open
 * the avatar upload, identity verification and phone change screens. The displayed data is read
 * from the user held in MyApplication, which other screens can also change. onCreate binds the
 * views and fills them, and onResume fills them again, so whatever MyApplication holds when the
 * user comes back to this screen is what gets drawn. httpUser can fetch the user from the
 * USERINDEX endpoint, store it in MyApplication and redraw through the same iniView path.
 */
package com.lanritor.huoyunkehu.ui.activity.myactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.User;
import com.lanritor.huoyunkehu.ui.activity.ShenfenrenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.UpLoadPhoneActivity;
import com.lanritor.huoyunkehu.ui.activity.UploadImageHeaderActivity;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能： 编辑资料
 */

public class BianjiZiliaoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_header)
    ImageView imageHeader;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.layout_shenfenzheng)
    RelativeLayout layoutShenfenzheng;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianji_ziliao);
        // Binding must follow setContentView because the lookups search the inflated layout;
        // before it, the fields are null and iniView would fail.
        ButterKnife.bind(this);
        // On first launch iniView runs twice, here and again in onResume, which always follows
        // onCreate.
        iniView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        iniView();
    }

    /**
     * Reads the current user on each call. A null from getLoginUser() or getData() throws
     * NullPointerException here.
     */
    private void iniView() {
        title.setText("编辑资料");
        // The avatar address is the user's img path appended to ConnectUrl.REQUESTURL_IMAGE, for
        // example a path "a.jpg" becomes REQUESTURL_IMAGE + "a.jpg".
        ImageUtils.setImage(imageHeader, 15, ConnectUrl.REQUESTURL_IMAGE + MyApplication.getLoginUser().getData().getImg());
        textPhone.setText(MyApplication.getLoginUser().getData().getPhone());
    }

    /**
     * 请求获取用户信息
     */
    private void httpUser(String uid) {
        // 创建请求对象
        Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(ConnectUrl.USERINDEX, RequestMethod.POST);
        // user_id carries the caller's uid, while type is always sent as "2".
        jsonObjectRequest.add("user_id", uid);
        jsonObjectRequest.add("type", "2");
        // 发送请求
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
                            // 请求成功
                            JSONObject jsonObject = response.get();
                            // Only code 200 is treated as success; the whole response object, not
                            // a sub-field, is mapped onto User, stored app-wide, and then redrawn.
                            if (jsonObject.getInt("code") == 200) {
                                User user = new Gson().fromJson(response.get().toString(), User.class);
                                MyApplication.setUser(user);
                                iniView();
                            } else {
                                // Any other code shows the server's msg text and leaves the stored
                                // user unchanged.
                                showToast(jsonObject.getString("msg"));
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
                // The loading indicator is hidden both here and in onFinish, and the failed
                // response is handed to shStatus.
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
     * One handler serves all four views, and the view id picks the action: back closes the screen,
     * and each row opens its own screen.
     */
    @OnClick({R.id.back, R.id.layout_header, R.id.layout_shenfenzheng, R.id.layout_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_header:
                go(UploadImageHeaderActivity.class);
                break;
            case R.id.layout_shenfenzheng:
                go(ShenfenrenzhengActivity.class);
                break;
            case R.id.layout_phone:
                go(UpLoadPhoneActivity.class);
                break;
            default:
                break;
        }
    }

}
