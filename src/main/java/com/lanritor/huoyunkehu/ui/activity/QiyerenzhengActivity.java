/*
 * Collects a company name, an address and a licence photo, and uploads them in one POST.
 * text_zhizhao opens CustomPicPicker, and the chosen option goes to ImageUtils.pickPhoto. The
 * result arrives in onActivityResult, where ImageUtils.savePhoto returns the File kept for upload
 * and is also given imageZhizhao. tijiao sends only when both texts are non-empty and a file
 * exists. On a 200 reply it posts EventFlag "updateUser", which makes MainActivity refetch the
 * user, and then closes.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.utils.ImageUtils;
import com.lanritor.huoyunkehu.widget.CustomPicPicker;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * 功能： 企业认证，企业名称、地址和营业执照照片
 */
public class QiyerenzhengActivity extends BaseActivity implements View.OnClickListener {

    private EditText editName, editAddress;
    private ImageView imageZhizhao;
    private CustomPicPicker customPicPicker;
    /**
     * Set only in onActivityResult; while it is null, submission is refused.
     */
    private File zhizhaofile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiyerenzheng);
        ((TextView) findViewById(R.id.title)).setText("企业认证");
        editName = findViewById(R.id.edit_name);
        editAddress = findViewById(R.id.edit_address);
        imageZhizhao = findViewById(R.id.image_zhizhao);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.text_zhizhao).setOnClickListener(this);
        findViewById(R.id.tijiao).setOnClickListener(this);
        customPicPicker = new CustomPicPicker(this);
        customPicPicker.setPhotoClickListener(new CustomPicPicker.PhotoClickListener() {
            @Override
            public void onClick(String option) {
                // The picker's option is passed to ImageUtils unchanged.
                ImageUtils.pickPhoto(QiyerenzhengActivity.this, option);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_zhizhao:
                customPicPicker.show();
                break;
            case R.id.tijiao:
                // The texts are not trimmed, so a name made only of spaces passes this check.
                if ("".equals(editName.getText().toString()) || "".equals(editAddress.getText().toString()) || zhizhaofile == null) {
                    showToast("请填写企业名称、地址并上传营业执照");
                } else {
                    http();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves any earlier file and preview unchanged.
        if (resultCode != RESULT_OK) return;
        try {
            // If savePhoto throws, the assignment never happens, so the previous file stays.
            zhizhaofile = ImageUtils.savePhoto(this, requestCode, data, imageZhizhao);
        } catch (IOException e) {
            showToast("获取失败");
        }
    }

    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINLOGINZHU, RequestMethod.POST);
        request.add("phone", MyApplication.getLoginUser().getData().getPhone());
        request.add("company_name", editName.getText().toString());
        request.add("company_address", editAddress.getText().toString());
        // Passing a File value adds the photo to the request as an upload.
        request.add("business_license", zhizhaofile);
        request.add("type", "2");
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (response.get().getInt("code") == 200) {
                        // The event is posted before finish(); MainActivity handles "updateUser"
                        // by refetching the user from the server.
                        EventBus.getDefault().post(new EventFlag("updateUser"));
                        finish();
                    } else {
                        showToast(response.get().getString("info"));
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
