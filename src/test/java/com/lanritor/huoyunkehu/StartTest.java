/*
 * Drives the app from its launcher intent and checks four flows. Starting without a user leads to
 * login, and a phone with a code logs in to the shipping tab. A login with no code is refused, and
 * logout clears the user. A tapped push notification opens MainActivity on the orders tab. Each
 * check compares the screens with both the application-wide login user and the fake server held by
 * the base class.
 */
package com.lanritor.huoyunkehu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.ui.activity.LoginActivity;
import com.lanritor.huoyunkehu.ui.activity.MainActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.SettingActivity;
import com.lanritor.huoyunkehu.ui.service.JPushReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, log in and out, and the notification that opens the orders tab. */
public class StartTest extends AppTest {

    /**
     * Resolves the launcher entry the package manager reports for the app's own package, as
     * tapping the app icon would, so the manifest decides which activity starts.
     */
    private Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @Test
    public void startAsksForLoginThenShowsTheShippingTab() {
        Activity main = launch();
        // With nobody logged in, the first screen is expected to finish itself at once and hand
        // over to login.
        assertTrue(main.isFinishing());
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_code, "1234");
        click(login, R.id.btn_login);
        // The typed phone must already be in the application-wide login user before the next
        // screen is read.
        assertEquals("13800000001", MyApplication.getLoginUser().getData().getPhone());
        Activity home = next(login);
        String screen = texts(home);
        // The rendered text doubles as the assertion message, so a failure shows what the screen
        // actually held.
        assertTrue(screen, screen.contains("发货中") && screen.contains("发布货源"));
        assertFalse(screen, screen.contains("退出登录"));
        assertTrue(server.userByPhone("13800000001") != null);
    }

    @Test
    public void emptyCodeIsRefusedAndSendsNothing() {
        Activity login = start(LoginActivity.class, null);
        type(login, R.id.edit_phone, "13800000002");
        click(login, R.id.btn_login);
        // A phone without a code must be stopped before any request: the prompt toast appears, no
        // user is stored and the fake server never hears of the phone.
        assertEquals("请输入手机号和验证码", toast());
        assertNull(MyApplication.getLoginUser());
        assertNull(server.userByPhone("13800000002"));
    }

    @Test
    public void logoutClearsTheUserAndTheStartAsksAgain() {
        login("13800000003");
        Activity setting = start(SettingActivity.class, null);
        click(setting, R.id.btn_tuichu);
        assertNull(MyApplication.getLoginUser());
        assertTrue(next(setting) instanceof LoginActivity);
        // A fresh launch after logout goes to login again, so logout must have cleared whatever
        // the start screen checks.
        assertTrue(next(launch()) instanceof LoginActivity);
    }

    @Test
    public void openedNotificationShowsTheOrdersTab() {
        login("13800000004");
        // JPushInterface here only logs, so the test sends the broadcast for a tapped notification
        // itself, with the alert text as an extra.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        Bundle extras = new Bundle();
        extras.putString("cn.jpush.android.ALERT", "订单状态更新");
        push.putExtras(extras);
        // Limits delivery to this app's own receivers.
        push.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        settle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        String screen = texts(start(opened));
        // The orders tab must show the waiting-for-acceptance label and not the shipping history,
        // so the notification has to pick that tab rather than the default one.
        assertTrue(screen, screen.contains("待接单") && !screen.contains("发货历史"));
    }
}
