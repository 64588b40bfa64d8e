package com.dh.assistantdaoner.utils;

import android.content.Context;
import android.widget.Toast;

import com.dh.assistantdaoner.MyApplication;

/**
 * Shows short and long toasts; the forms without a Context use the application context.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        showToast(MyApplication.context, msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showlongToast(String msg) {
        Toast.makeText(MyApplication.context, msg, Toast.LENGTH_LONG).show();
    }
}
