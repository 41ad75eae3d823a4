/*
 * Asks the user to confirm an order cancellation in a centred dialog. The inner Dialog is built
 * and shown from the constructor, so it appears as soon as the object is created. "No" only
 * dismisses it. "Yes" calls QuxiaoDingdanListener.onQuxiao and then dismisses. The listener
 * therefore has to be set right after construction, before the user can tap "yes".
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
 * 取消订单dialog
 */

public class DialogQuxiao extends Dialog implements View.OnClickListener {

    private Dialog mDialog;
    private QuxiaoDingdanListener quxiaoDingdanListener;
    private Context context;

    public DialogQuxiao(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Left empty on purpose in effect: the inner dialog is already visible from the constructor,
     * so calling show() neither reopens it nor displays this object's own window.
     */
    @Override
    public void show() {

    }

    private void initView() {
        mDialog = new Dialog(context, R.style.goods_info_dialog);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);//去除标题
        mDialog.setContentView(R.layout.dialog_layout_quxiaodingdan);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity= Gravity.CENTER;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height =WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
        mDialog.findViewById(R.id.no).setOnClickListener(this);
        mDialog.findViewById(R.id.yes).setOnClickListener(this);
        // Shown here, inside the constructor, so the caller never needs to call show().
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no:
                mDialog.dismiss();
                break;
            case R.id.yes:
                // The listener runs before the dismiss.
                quxiaoDingdanListener.onQuxiao();
                mDialog.dismiss();
                break;
        }
    }

    public void setQuxiaoDingdanListener(QuxiaoDingdanListener quxiaoDingdanListener) {
        this.quxiaoDingdanListener = quxiaoDingdanListener;
    }

    public interface QuxiaoDingdanListener{
        void onQuxiao();
    }
}
