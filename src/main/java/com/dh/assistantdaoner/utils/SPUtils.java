package com.dh.assistantdaoner.utils;

import android.content.Context;

/**
 * Keeps string flags (guide shown, agreement accepted) in the same settings file as
 * SharedPreferenceUtil, so clearAll wipes them too.
 */
public class SPUtils {

    public static Object get(Context context, String key, Object defaultObject) {
        return SharedPreferenceUtil.prefs(context).getString(key, String.valueOf(defaultObject));
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferenceUtil.prefs(context).edit().putString(key, String.valueOf(object)).apply();
    }

    public static void remove(Context context, String key) {
        SharedPreferenceUtil.remove(context, key);
    }
}
