/*
 * Opens MainActivity when a push notification is tapped and passes a fixed "businessindex" extra.
 */
package com.lanritor.huoyunkehu.ui.service;

import android.content.Context;
import android.content.Intent;

import com.lanritor.huoyunkehu.ui.activity.MainActivity;

public class NotificationBarEvent {
    public void receivingNotification(Context context, String ALERT) {
    }

    /**
     * 点击notification打开app
     */
    public void openNotification(Context context, String ALERT) {
        Intent toOrderView = new Intent(context, MainActivity.class);
        // A receiver's context has no activity task, so starting the activity needs a new task.
        toOrderView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toOrderView.putExtra("businessindex", "2");
        context.startActivity(toOrderView);
    }
}
