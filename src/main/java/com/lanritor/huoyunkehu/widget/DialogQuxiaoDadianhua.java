/*
 * Shows a centred notice for a cancellation that needs a call to the driver, with a single "yes"
 * button. The constructor builds and shows the inner Dialog at once. Tapping "yes" calls
 * quxiaodadianhuaUpdateorder on the registered listener and closes the notice. There is no cancel
 * path in code, so the listener must be set before the user taps.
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
 * 取消订单QuxiaoDadianhuaListener联系司机
 */

public class DialogQuxiaoDadianhua extends Dialog implements View.OnClickListener {

    private Dialog mDialog;
    private QuxiaoDadianhuaListener quxiaoDadianhuaListener;
    private Context context;

    public DialogQuxiaoDadianhua(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        mDialog = new Dialog(context, R.style.goods_info_dialog);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);//去除标题
        // This layout has only the "yes" button wired here; any other control it contains has no
        // handler.
        mDialog.setContentView(R.layout.dialog_layout_quxiaodingdan_lianxisiji);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity= Gravity.CENTER;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height =WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
        mDialog.findViewById(R.id.yes).setOnClickListener(this);
        // Displayed at construction, and show() is not overridden, so the visible dialog is always
        // this inner one.
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // Invoked without a null check, so setQuxiaoDadianhuaListener must be called
                // first.
                quxiaoDadianhuaListener.quxiaodadianhuaUpdateorder();
                mDialog.dismiss();
                break;
        }
    }

    public void setQuxiaoDadianhuaListener(QuxiaoDadianhuaListener quxiaoDadianhuaListener) {
        this.quxiaoDadianhuaListener = quxiaoDadianhuaListener;
    }

    public interface QuxiaoDadianhuaListener{
        void quxiaodadianhuaUpdateorder();
    }
}
