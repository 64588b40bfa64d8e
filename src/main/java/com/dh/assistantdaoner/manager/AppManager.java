package com.dh.assistantdaoner.manager;

import android.app.Activity;

import com.dh.assistantdaoner.utils.ActivityManager;

/**
 * Java access to the current activity, as tracked by utils.ActivityManager.
 */
public class AppManager {

    public static Activity currentActivity() {
        return ActivityManager.INSTANCE.getCurrentActivity();
    }
}
