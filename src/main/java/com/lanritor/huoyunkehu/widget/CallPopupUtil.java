/*
 * Shows a centered, full-width dialog with a phone number; confirm opens the dialer with that
 * number and cancel just closes it. Set the number with setPhoneStr before show, because show
 * copies it into the text view each time.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;

/**
 * 拨打电话弹窗：显示号码，“呼叫”打开拨号界面。
 */
public class CallPopupUtil implements View.OnClickListener {

    private Context context;
    private Dialog mDialog;
    private TextView textPhone;
    private String phoneStr;

    /**
     * The layout must contain text_phone, tv_cancel and tv_confirm, or the lookups below return
     * null and setting the listeners fails.
     */
    public CallPopupUtil(Context context) {
        this.context = context;
        mDialog = new Dialog(context, R.style.goods_info_dialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_call_popup);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity = Gravity.CENTER;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
        textPhone = (TextView) mDialog.findViewById(R.id.text_phone);
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setPhoneStr(String phoneStr) {
        this.phoneStr = phoneStr;
    }

    public void show() {
        // Rereading phoneStr here lets one dialog be reused for different numbers.
        textPhone.setText(phoneStr);
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            case R.id.tv_confirm:
                // ACTION_DIAL only fills in the dialer and the user still places the call, so no
                // call permission is needed.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneStr)));
                mDialog.dismiss();
                break;
        }
    }
}
