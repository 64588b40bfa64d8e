/*
 * Reports the active network as Wi-Fi, mobile or none. When there is no connectivity service or no
 * connected network, the result is NONE.
 */
package com.dh.assistantdaoner.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, and of which kind.
 */
public class NetWorkUtil {

    public enum NetWorkState {
        WIFI, MOBILE, NONE
    }

    public static NetWorkState getConnectState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetWorkState.NONE;
        }
        // Only TYPE_WIFI maps to WIFI. Every other connected type, Ethernet included, is reported
        // as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkState.WIFI : NetWorkState.MOBILE;
    }
}
