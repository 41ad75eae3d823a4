/*
 * Receives WeChat SDK results delivered by intent. Every incoming intent, the first or a later
 * one, is passed to handleIntent. onResp then posts EventFlag "WXpaySuccess" on the default
 * EventBus only for a successful pay response. The activity closes after any response, or at once
 * if the SDK does not handle the intent.
 */
package com.lanritor.huoyunkehu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanritor.huoyunkehu.bean.EventFlag;
import com.lanritor.huoyunkehu.utils.WeiXinUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：支付成功时发出 WXpaySuccess，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so that a later getIntent returns this newer one.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!WeiXinUtil.reg(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or failed payments, and other response types, post nothing and just close.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventFlag("WXpaySuccess"));
        }
        finish();
    }
}
