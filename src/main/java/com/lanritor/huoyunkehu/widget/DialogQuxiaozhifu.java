/*
 * Tells the user that a negotiated cancellation will cost the given penalty, then reports their
 * acknowledgement. The constructor stores the amount and builds the centred inner Dialog. It
 * writes the amount into the title text and shows the dialog immediately. Tapping "yes" calls
 * quxiaozhifuUpdateorder and closes it. The amount is never read again after construction, so
 * changing it would mean building a new dialog.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;

/**
 * 已协商取消订单发布者支付违约金
 */

public class DialogQuxiaozhifu extends Dialog implements View.OnClickListener {

    private Dialog mDialog;
    private QuxiaoZhifuListener quxiaoZhifuListener;
    private Context context;
    /**
     * The amount placed into the message. For example, damages "50" gives "您取消订单已和商家协商，您将支付50元违约金".
     */
    private String damages;

    public DialogQuxiaozhifu(Context context,String damages) {
        super(context);
        this.context = context;
        // damages must be stored before initView runs, because initView builds the message from it.
        this.damages = damages;
        initView();
    }

    private void initView() {
        mDialog = new Dialog(context, R.style.goods_info_dialog);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);//去除标题
        mDialog.setContentView(R.layout.dialog_layout_quxiaodingdan_yixieshang);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity= Gravity.CENTER;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height =WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
        TextView title_tv = mDialog.findViewById(R.id.title);
        // The amount is joined in as plain text with no formatting; a null amount would appear as
        // "null" through Java string concatenation.
        title_tv.setText("您取消订单已和商家协商，您将支付"+damages+"元违约金");
        mDialog.findViewById(R.id.yes).setOnClickListener(this);
        // Shown from the constructor, so the listener has to be registered immediately after
        // creating the dialog.
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // Called without a null check before the dialog is dismissed, so
                // setQuxiaoZhifuListener must already have been called.
                quxiaoZhifuListener.quxiaozhifuUpdateorder();
                mDialog.dismiss();
                break;
        }
    }

    public void setQuxiaoZhifuListener(QuxiaoZhifuListener quxiaoZhifuListener) {
        this.quxiaoZhifuListener = quxiaoZhifuListener;
    }

    public interface QuxiaoZhifuListener{
        void quxiaozhifuUpdateorder();
    }
}
