/*
 * Shows the identity verification screen. By default it reports the user as verified and hides the
 * choice panel. A false "renzheng" extra leaves the personal and company options visible, and each
 * option opens its own verification screen.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;

/**
 * 功能： 认证。无参数时显示已认证；renzheng 为 false 时选择个人或企业认证
 */
public class RenzhengActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to true, so a missing extra or a null bundle still shows the verified state.
     */
    private boolean renzheng = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renzheng);
        ((TextView) findViewById(R.id.title)).setText("身份认证");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.text_geren).setOnClickListener(this);
        findViewById(R.id.text_qiye).setOnClickListener(this);
        // The flag is read only here, so a later change does not update the screen.
        if (renzheng) {
            ((TextView) findViewById(R.id.text_status)).setText("您已通过认证");
            findViewById(R.id.layout_xuanze).setVisibility(View.GONE);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            renzheng = extras.getBoolean("renzheng", true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_geren:
                go(ShenfenrenzhengActivity.class);
                break;
            case R.id.text_qiye:
                go(QiyerenzhengActivity.class);
                break;
        }
        // Runs for every click, back included, so picking a choice replaces this screen instead of
        // stacking on it.
        finish();
    }
}
