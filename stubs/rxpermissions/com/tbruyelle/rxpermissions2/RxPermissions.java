/*
 * Stand-in for RxPermissions (rxpermissions2): asks an Activity for runtime permissions and reports
 * whether all of them are granted.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits once on subscription: true if every permission is granted. Missing ones are asked for
     * first; the user's answer is not waited for, so a later request sees it.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (!granted(permissions)) {
                    ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
                }
                return granted(permissions);
            }
        });
    }

    private boolean granted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
