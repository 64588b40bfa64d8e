/*
 * Runs once per process before any activity, storing the application as a static context and
 * instance. It then registers activity tracking, starts MMKV storage and installs one OkHttp
 * client whose connect, read and write timeouts all take Api.HTTPS_TIME_OUT seconds.
 */
package com.dh.assistantdaoner;

import android.app.Application;
import android.content.Context;

import com.dh.assistantdaoner.http.Api;
import com.dh.assistantdaoner.utils.ActivityManager;
import com.tencent.mmkv.MMKV;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application. It keeps the global context and, on start, sets up the activity tracker, MMKV
 * and the shared HTTP client.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs, and so is instance.
     */
    public static Context context;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        instance = this;
        ActivityManager.INSTANCE.register(this);
        // MMKV must be initialized here, before any code reads or writes MMKV storage.
        MMKV.initialize(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(Api.HTTPS_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(Api.HTTPS_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(Api.HTTPS_TIME_OUT, TimeUnit.SECONDS)
                .build());
    }
}
