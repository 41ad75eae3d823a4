/*
 * Lets the user pick one of two payment methods and submit the choice as a code. Unlike the
 * sibling dialogs, it uses its own window, and its views exist only after onCreate runs on the
 * first show(). There, ButterKnife.bind fills the annotated fields through
 * DialogShowPay_ViewBinding, which also routes row and submit clicks to onViewClicked.
 * initListener wires the two checkboxes directly. Every path keeps payStatus and the checkboxes in
 * step so that at most one box is checked.
 */
package com.lanritor.huoyunkehu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.huoyunkehu.R;

public class DialogShowPay extends Dialog {

    @BindView(R.id.checkbox_zhifubao)
    CheckBox checkboxZhifubao;
    @BindView(R.id.layout_zhifubao)
    RelativeLayout layoutZhifubao;
    @BindView(R.id.checkbox_weixin)
    CheckBox checkboxWeixin;
    @BindView(R.id.layout_weixin)
    RelativeLayout layoutWeixin;
    @BindView(R.id.text_tijiao)
    TextView textTijiao;
    /**
     * 0 means nothing chosen, 1 the checkbox_zhifubao option, and 2 the checkbox_weixin option;
     * this value is what submit reports.
     */
    private int payStatus = 0;
    private Context context;
    private PayStatusListener payStatusListener;

    /**
     * The theme is supplied by the caller; layout and window placement happen later, in onCreate.
     */
    public DialogShowPay(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhifu);
        // Must follow setContentView, because the bindings look views up in the window that the
        // content view fills.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity= Gravity.BOTTOM;
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height =WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
        initListener();

    }


    private void initListener() {
        checkboxZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when this runs. For example, with weixin chosen
                // (2), tapping the zhifubao box checks it, sets 1 and unchecks weixin; tapping it
                // again unchecks it and sets 0.
                if (checkboxZhifubao.isChecked()) {
                    payStatus = 1;
                    checkboxWeixin.setChecked(false);
                } else {
                    payStatus = 0;
                }
            }
        });
        checkboxWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkboxWeixin.isChecked()) {
                    payStatus = 2;
                    checkboxZhifubao.setChecked(false);
                } else {
                    payStatus = 0;
                }
            }
        });
    }

    /**
     * Tapping a whole row always selects that method, regardless of its current state, unlike
     * tapping the checkbox itself, which can deselect it.
     */
    @OnClick({R.id.layout_zhifubao, R.id.layout_weixin, R.id.text_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_zhifubao:
                payStatus = 1;
                checkboxZhifubao.setChecked(true);
                checkboxWeixin.setChecked(false);
                break;
            case R.id.layout_weixin:
                payStatus = 2;
                checkboxZhifubao.setChecked(false);
                checkboxWeixin.setChecked(true);
                break;
            case R.id.text_tijiao:
                // With payStatus 0, a toast is shown and nothing is reported.
                if (payStatus==0){
                    Toast.makeText(context,"请选择支付方式",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reports 1 or 2 without dismissing; closing the dialog is left to the caller.
                payStatusListener.payStatus(payStatus);
                break;
        }
    }

    public void setPayStatusListener(PayStatusListener payStatusListener) {
        this.payStatusListener = payStatusListener;
    }

    public interface PayStatusListener {
        void payStatus(int payStatus);
    }
}
