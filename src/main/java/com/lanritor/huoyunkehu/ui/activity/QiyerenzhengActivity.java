package com.lanritor.huoyunkehu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.ConnectUrl;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.EventFlag;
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
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能： 企业认证，企业名称、地址和营业执照照片
 */
public class QiyerenzhengActivity extends BaseActivity implements View.OnClickListener {

    private static final String IMAGE_FILE_NAME = "headerImage.jpg";
    private static final int REQUESTCODE_PICK = 0;        // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1;        // 相机拍照标记
    private EditText editName, editAddress;
    private ImageView imageZhizhao;
    private CustomPicPicker customPicPicker;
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
                if ("take".equals(option)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                    startActivityForResult(intent, REQUESTCODE_TAKE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUESTCODE_PICK);
                }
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
        if (resultCode != RESULT_OK) return;
        Uri uri = requestCode == REQUESTCODE_TAKE ? Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)) : data.getData();
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            imageZhizhao.setImageBitmap(bitmap);
            zhizhaofile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "Image.jpg");
            FileOutputStream out = new FileOutputStream(zhizhaofile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            showToast("获取失败");
        }
    }

    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINLOGINZHU, RequestMethod.POST);
        request.add("phone", MyApplication.getUser_2().getData().getPhone());
        request.add("company_name", editName.getText().toString());
        request.add("company_address", editAddress.getText().toString());
        request.add("business_license", zhizhaofile);
        request.add("type", "2");
        NoHttp.newRequestQueue().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (response.get().getInt("code") == 200) {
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
