/*
 * Handles JPush broadcasts by their action. Registration and custom-message actions are only
 * logged. A received notification has its extras parsed, and then a "newMessage" EventFlag is
 * posted on the default EventBus. An opened notification is passed to NotificationBarEvent, which
 * launches the main screen.
 */
package com.lanritor.huoyunkehu.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanritor.huoyunkehu.bean.EventFlag;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * jpush接收类  接收通知
 */

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "NoHttpSample";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        NotificationBarEvent notificationBarEvent = new NotificationBarEvent();
        // The constant string calls equals, so a null action matches no branch and nothing
        // happens.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
            // This is posted after receivingNotification returns, so subscribers are notified even
            // when the extras fail to parse.
            EventBus.getDefault().post(new EventFlag("newMessage"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
              // The bundle is used without a null check, so this branch needs the broadcast to
              // carry extras.
              notificationBarEvent.openNotification(context, bundle.getString("cn.jpush.android.ALERT"));
        }
    }

    //接受通知
    private void receivingNotification(Context context, Bundle bundle) {
        Log.d(TAG, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Log.d(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
        String type = "";
        try {
            // A null or non-JSON extras string throws here. That is logged as a warning and ends
            // the method before the switch.
            JSONObject extrasJson = new JSONObject(extras);
            type = extrasJson.optString("type");
            Log.e("接受下来的通知类型", type);
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

        //自定义提醒方式
        switch (type) {
            case "10":
                break;
        }
    }
}
