package com.dh.assistantdaoner.utils;

import android.app.Activity;

/**
 * Small helpers of the withdrawal screens.
 */
public class ToolUtis {

    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+");
    }

    /**
     * Tells the user the login has timed out; OK goes back to the login screen.
     */
    public static void showLogtimepassDialog(Activity activity) {
        MyUtils.showReLoginDialog(activity, "登录超时，请重新登录");
    }
}
