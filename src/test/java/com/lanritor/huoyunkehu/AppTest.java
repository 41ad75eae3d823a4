package com.lanritor.huoyunkehu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.bean.User;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stub server on loopback (reset for each test), the app's screens started as the
 * app starts them, and waits for the app's requests to come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.get();
        server.reset();
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : controllers) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Logs the phone in on the server and keeps the user as LoginActivity does. */
    protected JsonObject login(String phone) {
        JsonObject user = server.login(phone);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.add("data", user);
        MyApplication.setUser(new Gson().fromJson(reply, User.class));
        return user;
    }

    protected <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            ActivityController<T> c = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            controllers.add(c);
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user leaves the screen (home) and comes back to it. */
    protected void leaveAndReturn(Activity activity) {
        for (ActivityController<?> c : controllers) if (c.get() == activity) c.pause().stop().restart().resume();
        settle();
    }

    /** Turns the phone: the screen is made again from its saved state; returns the new one. */
    protected Activity rotate(Activity activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                c.recreate();
                settle();
                return c.get();
            }
        }
        throw new AssertionError(activity + " was not started here");
    }

    /** Starts the screen that the given one opened last. */
    protected <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen was opened from " + from);
        return start(intent);
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            sleep(10);
        }
    }

    /** Lets the app's requests answer: returns once the main looper has stayed idle for a while. */
    protected static void settle() {
        int quiet = 0;
        while (quiet < 8) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(15);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text the view shows, in order. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
