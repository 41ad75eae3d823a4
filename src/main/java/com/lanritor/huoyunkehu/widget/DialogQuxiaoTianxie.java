/*
 * Collects an amount for a cancelled order in a centred dialog that appears as soon as it is
 * constructed. The "yes" button reads the amount field. An empty field blocks with a toast.
 * Otherwise the raw text goes to QuxiaoTianxieListener and the dialog closes. No number parsing
 * happens here, so any non-empty text, including spaces, is passed on unchanged.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.lanritor.huoyunkehu.R;

/**
 * 取消订单填写金额
 */

public class DialogQuxiaoTianxie extends Dialog implements View.OnClickListener {

    private Dialog mDialog;
    private QuxiaoTianxieListener quxiaoTianxieListener;
    private Context context;
    /**
     * Amount input inside the inner dialog's layout; it is looked up once in initView and read on
     * every tap of "yes".
     */
    private EditText edit_jine;

    public DialogQuxiaoTianxie(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        mDialog = new Dialog(context, R.style.goods_info_dialog);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);//去除标题
        mDialog.setContentView(R.layout.dialog_layout_quxiaodingdan_tianxie);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity= Gravity.CENTER;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height =WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
        edit_jine = mDialog.findViewById(R.id.edit_jine);
        mDialog.findViewById(R.id.yes).setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // Only the exact empty string is rejected: "12.5" and " " both pass this check,
                // and the dialog stays open after the toast.
                if ("".equals(edit_jine.getText().toString())){
                    Toast.makeText(context,"请填写金额",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener receives the text as typed, for example "30", and the dialog closes
                // only after that call returns.
                quxiaoTianxieListener.quxiaoTianxieUpdateorder(edit_jine.getText().toString());
                mDialog.dismiss();
                break;
        }
    }

    public void setQuxiaoTianxieListener(QuxiaoTianxieListener quxiaoTianxieListener) {
        this.quxiaoTianxieListener = quxiaoTianxieListener;
    }

    public interface QuxiaoTianxieListener{
        void quxiaoTianxieUpdateorder(String jine);
    }
}
