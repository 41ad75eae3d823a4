/*
 * Shows a bottom dialog with camera, gallery and cancel buttons. The chosen source reaches the
 * listener as "take" or "pick", the strings that ImageUtils.pickPhoto checks.
 * setPhotoClickListener must be called before a source button is tapped.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanritor.huoyunkehu.R;

/**
 * 底部选择照片来源：拍照返回 "take"，相册返回 "pick"。
 */
public class CustomPicPicker implements View.OnClickListener {

    private Dialog mPickerDialog;
    private PhotoClickListener photoClickListener;

    public CustomPicPicker(Context context) {
        mPickerDialog = new Dialog(context, R.style.goods_info_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_pic_picker);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        mPickerDialog.findViewById(R.id.text_take).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.text_pick).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public void show() {
        mPickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every button, cancel included, closes the dialog before the
        // listener runs.
        mPickerDialog.dismiss();
        switch (v.getId()) {
            case R.id.text_take:
                // pickPhoto opens the camera for "take" and the gallery for any other string.
                photoClickListener.onClick("take");
                break;
            case R.id.text_pick:
                photoClickListener.onClick("pick");
                break;
        }
    }

    /**
     * option is "take" or "pick"; cancel never calls this.
     */
    public interface PhotoClickListener {
        void onClick(String option);
    }
}
