/*
 * Collects two cropped photos and an optional name and number, then posts them with the logged-in
 * user's phone to ConnectUrl.LOGINLOGINZHU. Tapping text_zheng or text_bei records which slot is
 * being filled in zhaipianType and opens CustomPicPicker, whose choice starts the camera or the
 * gallery. That result is sent to the system crop screen, and the crop result is decoded, shown
 * and saved to a cache file in zhengfile or beifile. Request codes chain the steps in
 * onActivityResult, and userImageUri carries the crop's output location from startPhotoZoom to
 * setPicToView. On a response code of 200 it posts EventFlag "updateUser" and closes.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShenfenrenzhengActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_zheng)
    TextView textZheng;
    @BindView(R.id.image_pianzheng)
    ImageView imagePianzheng;
    @BindView(R.id.text_bei)
    TextView textBei;
    @BindView(R.id.image_pianbei)
    ImageView imagePianbei;
    @BindView(R.id.text_yinsi)
    TextView textYinsi;
    @BindView(R.id.layout_queren)
    LinearLayout layoutQueren;

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_haoma)
    EditText editHaoma;
    /**
     * Built in initView; its listener receives "take" or "pick" and starts the matching activity.
     */
    private CustomPicPicker customPicPicker;
    /**
     * Each stays null until a crop for its slot has been saved; the upload sends them as
     * front_identity_documents and back_identity_documents.
     */
    private File zhengfile, beifile;

    /* 头像文件 */
    private static final String IMAGE_FILE_NAME = "headerImage.jpg";

    /**
     * Set to 1 or 2 just before the picker is shown; setPicToView sends 1 to the first image and
     * file and any other value to the second.
     */
    private int zhaipianType;
    /**
     * Set in startPhotoZoom as the crop output and read back in setPicToView.
     */
    private Uri userImageUri;

    /* 请求识别码 */
    private static final int REQUESTCODE_PICK = 0;        // 相册选图标记
    /**
     * Codes tie each onActivityResult call to the step that began it: TAKE and PICK lead to
     * CUTTING, and CUTTING leads to setPicToView.
     */
    private static final int REQUESTCODE_TAKE = 1;        // 相机拍照标记
    private static final int REQUESTCODE_CUTTING = 2;    // 图片裁切标记


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenfenrenzheng);
        ButterKnife.bind(this);
        // Html.fromHtml turns the two font tags into differently coloured spans within one
        // TextView.
        textYinsi.setText(Html.fromHtml("<font color=\"#ff999999\">我已阅读并同意</font><font color=\"#28c76f\">《用户服务协议》</font>"));
        initView();

    }

    private void initView() {
        customPicPicker = new CustomPicPicker(this);
        customPicPicker.setPhotoClickListener(new CustomPicPicker.PhotoClickListener() {
            @Override
            public void onClick(String option) {
                switch (option) {
                    case "take":
                        // 调用相机拍照
                        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full photo to this fixed file, and the
                        // REQUESTCODE_TAKE branch later reads the same path back.
                        Uri imageUri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), IMAGE_FILE_NAME));
                        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(intentFromCapture, REQUESTCODE_TAKE);
                        break;
                    case "pick":
                        // 激活系统图库，选择一张图片
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, REQUESTCODE_PICK);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 用户没有进行有效的设置操作，返回
        if (resultCode == RESULT_CANCELED) {
            showToast("获取失败");
            return;
        }

        switch (requestCode) {
            case REQUESTCODE_TAKE:
                // The camera result's Intent is not used; the photo is read from the file given as
                // EXTRA_OUTPUT.
                startPhotoZoom(Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory() + "/" + IMAGE_FILE_NAME)));
                break;

            case REQUESTCODE_CUTTING:
                // setPicToView runs only when the crop screen returned an Intent; the image itself
                // is read from userImageUri.
                if (data != null) setPicToView();
                break;

            case REQUESTCODE_PICK:
                try {
                    // A gallery result without data throws here, and the catch only logs it, so
                    // nothing further happens.
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();// 用户点击取消操作
                }
                break;

            default:
                break;
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    // 调用系统裁剪
    public void startPhotoZoom(Uri mUri) {
        // The system crop action is asked for an 8 to 5 crop, written as a JPEG to userImageUri
        // and returned under REQUESTCODE_CUTTING.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(mUri, "image/*");
        //设置裁剪
        intent.putExtra("crop", "true");
        //裁剪宽高的比例
        intent.putExtra("aspectX", 8);
        intent.putExtra("aspectY", 5);
        //裁剪的宽高
        intent.putExtra("outputX", 800);
        // 800 by 500 matches the 8 to 5 aspect requested above.
        intent.putExtra("outputY", 500);
        //指定裁剪图片输出Uri
        userImageUri = Uri.parse("file://" + Environment.getExternalStorageDirectory().getPath() + "/" + IMAGE_FILE_NAME);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, userImageUri);
        //输出图片格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 将进行剪裁后的图片显示到UI界面上并保存
     */
    private void setPicToView() {
        Bitmap bitmap = null;
        try {
            // getBitmap decodes the crop through the content resolver; an IOException leaves
            // bitmap null, which the check below turns into a toast.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), userImageUri);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The crop file on shared storage is removed once read, and an unreadable crop is refused.
        new File(userImageUri.getPath()).delete();
        if (bitmap == null) {
            showToast("获取失败");
            return;
        }
        if (zhaipianType==1){
            imagePianzheng.setImageBitmap(bitmap);
            // The current time in milliseconds in the name gives each save its own cache file.
            zhengfile = saveBitmapFile(bitmap,System.currentTimeMillis()+"Image.jpg");
        }else {
            imagePianbei.setImageBitmap(bitmap);
            beifile = saveBitmapFile(bitmap,System.currentTimeMillis()+"Image.jpg");

        }
    }

    /**
     * 获取已保存的图片的地址的file
     *
     * @param bitmap bitmap
     * @param bitName 图片名
     * @return 返回file
     */
    public File saveBitmapFile(Bitmap bitmap,String bitName) {
        // The file sits in the app's own cache and goes when the screen closes. It is null if
        // writing failed.
        File file = new File(getCacheDir(), bitName);
        // try-with-resources closes the stream on both paths; JPEG quality 100 keeps the highest
        // quality setting.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the files currently held are deleted; each field is null-checked because a slot may
        // never have been filled or its save may have failed.
        if (zhengfile != null) zhengfile.delete();
        if (beifile != null) beifile.delete();
    }

    @OnClick({R.id.back, R.id.text_zheng, R.id.text_bei, R.id.text_yinsi, R.id.layout_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_zheng:
                // The slot must be set before the picker opens, since the crop result reads
                // zhaipianType to decide where the image goes.
                zhaipianType=1;
                customPicPicker.show();
                break;
            case R.id.text_bei:
                zhaipianType=2;
                customPicPicker.show();
                break;
            case R.id.text_yinsi:
                Bundle bundle = new Bundle();
                bundle.putString("type", "fuwu");
                go(YinsiXieyiActivity.class, bundle);
                break;
            case R.id.layout_queren:
                // No field is checked before sending; the server's code decides success.
                httpUploadShenfen();
                break;
        }
    }

    private void httpUploadShenfen(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LOGINLOGINZHU, RequestMethod.POST);
        // The phone comes from the logged-in user held by MyApplication.
        request.add("phone", MyApplication.getLoginUser().getData().getPhone());
        // Name and Idcard are added only when not empty, so blank fields are left out of the
        // request.
        if (!"".equals(editName.getText().toString())) {
            request.add("name", editName.getText().toString());

        }
        if (!"".equals(editHaoma.getText().toString())) {
            request.add("Idcard", editHaoma.getText().toString());

        }
        // The two cached files are added as they stand, null if that slot has no saved crop.
        request.add("front_identity_documents", zhengfile);
        request.add("back_identity_documents", beifile);
        request.add("type", "1");

        // The what value 1 given here is the one onSucceed checks before reading the body.
        NoHttp.getRequestQueueInstance().add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        Log.d("NoHttpSample", response.get().toString());
                        // Success is read from the JSON "code" field, not the HTTP status; any
                        // other code shows the server's "info" text, and a malformed body is only
                        // logged.
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            // Subscribers to EventFlag "updateUser" are notified before this
                            // screen closes.
                            EventBus.getDefault().post(new EventFlag("updateUser"));
                            finish();
                        } else {
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }


            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
                // The failed response is passed to the inherited shStatus method.
                shStatus(response);
            }

            @Override
            public void onFinish(int what) {

                // Called after success or failure, so the loading indicator also goes away when
                // the body could not be parsed.
                hideLoading();
            }
        });
    }
}
