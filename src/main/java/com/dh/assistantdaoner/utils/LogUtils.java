/*
 * Sends messages to the Android log at the error, info, debug and warn levels.
 */
package com.dh.assistantdaoner.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; the one-argument forms log under the tag "LogUtils".
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null", so the log call still gets a
        // message.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
