/*
 * Stores any object as Gson JSON text under a key in one private SharedPreferences file, and reads
 * it back as the type the caller gives.
 */
package com.lanritor.huoyunkehu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 对象以 JSON 形式存入 SharedPreferences。
 */
public class SPUtils {

    private static final String FILE_NAME = "huoyunkehu";

    // value 为 null 时清除该 key
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        // apply writes to disk asynchronously, but a following get already sees the new value in
        // memory.
        editor.apply();
    }

    // 没有存过时返回 null
    public static Object get(Context context, String key, Type type) {
        String json = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
        // Pass a full Type for generic values such as lists; callers cast the result.
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
