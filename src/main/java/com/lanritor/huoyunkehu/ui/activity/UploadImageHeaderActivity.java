/*
 * Lets the user replace their avatar. It shows the current image and opens a picker on submit. The
 * photo returned to onActivityResult goes straight into an upload request. On success the server's
 * reply becomes the stored user and the screen closes, while the photo step itself is left to
 * ImageUtils.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.User;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.lanritor.huoyunkehu.widget.CustomPicPicker;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * 功能： 更换头像，拍照或相册选图后上传
 */
public class UploadImageHeaderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imageHeader;
    private CustomPicPicker customPicPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image_header);
        ((TextView) findViewById(R.id.title)).setText("更换头像");
        imageHeader = findViewById(R.id.image_header);
        // The image URL is the image base address joined with the user's stored image path.
        ImageUtils.setImage(imageHeader, 15, ConnectUrl.REQUESTURL_IMAGE + MyApplication.getLoginUser().getData().getImg());
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tijiao).setOnClickListener(this);
        customPicPicker = new CustomPicPicker(this);
        // The picker passes on the chosen option, and ImageUtils.pickPhoto acts on it for this
        // activity.
        customPicPicker.setPhotoClickListener(new CustomPicPicker.PhotoClickListener() {
            @Override
            public void onClick(String option) {
                ImageUtils.pickPhoto(UploadImageHeaderActivity.this, option);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only back and the submit button have this listener, so any click other than back opens
        // the picker.
        if (view.getId() == R.id.back) {
            finish();
        } else {
            customPicPicker.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here without uploading.
        if (resultCode != RESULT_OK) return;
        try {
            // savePhoto turns the result into a file, and it is also given the header view. The
            // file is uploaded at once, and an IOException shows a toast and skips the upload.
            http(ImageUtils.savePhoto(this, requestCode, data, imageHeader));
        } catch (IOException e) {
            showToast("获取失败");
        }
    }

    private void http(File file) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.USERUSER_EDIT, RequestMethod.POST);
        request.add("user_id", MyApplication.getLoginUser().getData().getId());
        // Adds the file as the "img" part next to the user id.
        request.add("img", file);
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    // On code 200 the whole body is parsed as the new User. Other codes show the
                    // "msg" text and keep the screen open.
                    if (response.get().getInt("code") == 200) {
                        MyApplication.setUser(new Gson().fromJson(response.get().toString(), User.class));
                        showToast("修改成功");
                        finish();
                    } else {
                        showToast(response.get().getString("msg"));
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
