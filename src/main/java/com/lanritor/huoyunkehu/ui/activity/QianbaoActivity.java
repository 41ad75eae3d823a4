/*
 * Shows the logged-in user's balance, read once in onCreate from the cached user rather than from
 * the server. It therefore shows whatever MyApplication last stored, such as the result of
 * MainActivity's "updateUser" refresh.
 */
package com.lanritor.huoyunkehu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.huoyunkehu.R;
import com.lanritor.huoyunkehu.base.BaseActivity;
import com.lanritor.huoyunkehu.base.MyApplication;

/**
 * 功能： 我的钱包，显示账户余额
 */
public class QianbaoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianbao);
        ((TextView) findViewById(R.id.title)).setText("我的钱包");
        ((TextView) findViewById(R.id.text_money)).setText(MyApplication.getLoginUser().getData().getMoney() + "元");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
