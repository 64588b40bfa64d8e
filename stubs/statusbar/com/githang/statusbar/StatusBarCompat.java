/*
 * Stand-in for StatusBarCompat (com.githang:status-bar-compat): paints the status bar of an
 * Activity's window and picks dark or light status bar icons.
 */
package com.githang.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

public class StatusBarCompat {

    /**
     * Light colours get dark icons.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, ColorUtils.calculateLuminance(color) > 0.5);
    }

    /**
     * lightStatusBar asks for dark icons on a light bar (API 23 and later).
     */
    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (lightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
