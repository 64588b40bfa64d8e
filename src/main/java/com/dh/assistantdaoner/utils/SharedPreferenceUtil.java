/*
 * Private SharedPreferences file "config" with typed getters and setters. Every setter writes with
 * apply. SPUtils reaches the same file through the package-private prefs, so both classes share
 * one key space.
 */
package com.dh.assistantdaoner.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings file ("config"), which holds the login and session values.
 * A missing string reads as "".
 */
public class SharedPreferenceUtil {

    static final String FILE_NAME = "config";

    /**
     * MODE_PRIVATE keeps the file readable only by this app. The system caches the instance, so
     * calling this each time is cheap.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(Context context, String key) {
        // A missing key reads as "" rather than null.
        return getSharedStringData(context, key, "");
    }

    public static String getSharedStringData(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate read sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        // A missing key reads as false. A key stored as another type throws ClassCastException.
        return prefs(context).getBoolean(key, false);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setSharedlongData(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * This clears every key in the file, including the string flags that SPUtils stores.
     */
    public static void clearAll(Context context) {
        prefs(context).edit().clear().apply();
    }
}
