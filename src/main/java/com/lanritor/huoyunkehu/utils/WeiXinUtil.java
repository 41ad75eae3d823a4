/*
 * Creates the WeChat open SDK API object for APP_ID, registers the app with it, and returns it for
 * later requests.
 */
package com.lanritor.huoyunkehu.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinUtil {

    public static final String APP_ID = "wx_huoyunkehu";   // 代码中没有微信 AppID，此为占位值

    public static IWXAPI reg(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        return api;
    }
}
