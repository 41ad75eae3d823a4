/*
 * Application subclass that sets up the HTTP client and the push service once per process, and
 * keeps the logged-in user in shared preferences under the key userInfo.
 */
package com.lanritor.huoyunkehu.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.lanritor.huoyunkehu.bean.User;
import com.lanritor.huoyunkehu.utils.SPUtils;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;


public class MyApplication extends Application {

    private static MyApplication inst;

    private static User mUser;     //共用用户


    @Override
    public void onCreate() {
        super.onCreate();


        // Every request gets 100000 ms to connect and 100000 ms to read, with up to 10 retries.
        NoHttp.initialize(InitializationConfig.newBuilder(this)

                // 全局连接超时时间，单位毫秒，

                .connectionTimeout(100000)

                // 全局服务器响应超时时间，单位毫秒。

                .readTimeout(100000)

                .retry(10)// 重试次数
                .build());

        Logger.setDebug(false);

        // 字符串打印时拼接的TAG。
        Logger.setTag("NoHttpSample");


        // getInst returns null until this line runs, and the user accessors below depend on it.
        inst = this;


        //极光推送
        JPushInterface.requestPermission(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

    }




    public static MyApplication getInst() {

        return inst;
    }


    /**
     * Reads from preferences on every call instead of returning the cached mUser field, so the
     * result reflects only what setUser last saved.
     */
    public static User getLoginUser() {
        return (User) SPUtils.get(getInst(), "userInfo", new TypeToken<User>() {
        }.getType());//读登录对象
    }


    // 保存登录用户
    public static void setUser(User mUser) {
        SPUtils.put(getInst(), "userInfo", mUser);//存登录对象
        MyApplication.mUser = mUser;
    }
}
