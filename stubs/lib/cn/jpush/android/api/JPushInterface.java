// Stand-in for JPush's JPushInterface (push service): there is none here, so each call only logs that.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPush";

    public static void requestPermission(Context context) {
        Log.i(TAG, "requestPermission: 此处没有极光推送服务");
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode: 此处没有极光推送服务");
    }

    public static void init(Context context) {
        Log.i(TAG, "init: 此处没有极光推送服务，通知需由运行方自行发送广播");
    }
}
