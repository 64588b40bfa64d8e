package com.dh.assistantdaoner.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dh.assistantdaoner.activity.LoginActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Screen, permission, delay and number helpers, and the "log in again" dialogs that network
 * callbacks show on the current activity.
 */
public class MyUtils {

    public interface DealEvent {
        void deal();
    }

    private static AlertDialog reLoginDialog;

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The session key no longer decodes answers: the account was logged in elsewhere.
     */
    public static void showRepeatLogDialog() {
        showReLoginDialog(ActivityManager.INSTANCE.getCurrentActivity(), "您的账号已在其它地方登录，请重新登录");
    }

    public static void showLogtimepassDialog() {
        ToolUtis.showLogtimepassDialog(ActivityManager.INSTANCE.getCurrentActivity());
    }

    /**
     * One dialog at a time; OK opens the login screen as a new task.
     */
    static void showReLoginDialog(final Activity activity, String message) {
        if (activity == null || activity.isFinishing() || (reLoginDialog != null && reLoginDialog.isShowing())) {
            return;
        }
        reLoginDialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> activity.startActivity(new Intent(activity, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)))
                .show();
    }

    public static void getCameraPermissions(RxPermissions rxPermissions, final DealEvent dealEvent) {
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        dealEvent.deal();
                    } else {
                        ToastUtil.showToast("请开启相机和存储权限");
                    }
                });
    }

    public static void getDwonPermissions(RxPermissions rxPermissions, final DealEvent dealEvent) {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        dealEvent.deal();
                    } else {
                        ToastUtil.showToast("请开启存储权限");
                    }
                });
    }

    /**
     * Android 8+: runs dealEvent (the caller opens the install-permission settings) when the app
     * may not install packages.
     */
    public static void getbig8Permissions(RxPermissions rxPermissions, final DealEvent dealEvent) {
        rxPermissions.request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .subscribe(granted -> {
                    if (!granted) {
                        dealEvent.deal();
                    }
                });
    }

    public static void performMethodsAfter(int seconds, final DealEvent dealEvent) {
        new Handler(Looper.getMainLooper()).postDelayed(dealEvent::deal, seconds * 1000L);
    }

    /**
     * The number without exponent notation, e.g. 1.2345678E7 gives "12345678".
     */
    public static String double2Str(double d) {
        return BigDecimal.valueOf(d).toPlainString();
    }

    /**
     * Two decimals, rounded half up.
     */
    public static String save2(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Millisecond timestamp text as "yyyy-MM-dd HH:mm:ss"; other text comes back unchanged.
     */
    public static String stampToDate(String millis) {
        return TimeUtils.longToString(millis, "yyyy-MM-dd HH:mm:ss");
    }
}
