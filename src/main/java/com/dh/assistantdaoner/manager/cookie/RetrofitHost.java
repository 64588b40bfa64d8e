/*
 * Process-wide holder for a base URL and an optional replacement. init creates the single instance
 * once, setNewBaseUrl records the replacement, and the getters return the replacement in place of
 * the original once one is set. Every lookup needs init to have run first, or it throws
 * NullPointerException.
 */
package com.dh.assistantdaoner.manager.cookie;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 写自己的RetrofitHost，管理baseUrl和其他Url
 */
public class RetrofitHost {
    public static final String DYNAMICKEY="dynamickeySet";
    private final String baseUrl="baseUrl";
    private final String newBaseUrl="newBaseUrl";
    private static RetrofitHost instance;
    /**
     * Holds the reserved keys baseUrl and newBaseUrl plus the initial URL mapped to itself, which
     * getDynamicUrl can look up.
     */
    private Map<String,String> mHostMap;
    private boolean isChangeBaseIp;

    public boolean isChangeBaseIp() {
        return isChangeBaseIp;
    }

    public void setNewBaseUrl(String mNewBaseUrl) {
        isChangeBaseIp=true;
        mHostMap.put(newBaseUrl,mNewBaseUrl);
    }
    public String getBaseUrl(String baseUrl) {

        Objects.requireNonNull(instance,"Please initialize in applicataion");

        // Example: after init(A) and setNewBaseUrl(B), getBaseUrl(A) returns B while getBaseUrl(C)
        // returns C unchanged.
        return mHostMap.get(this.baseUrl).equals(baseUrl) && !TextUtils.isEmpty(mHostMap.get(this.newBaseUrl)) ?
                mHostMap.get(this.newBaseUrl) : baseUrl;
    }


    public String getDynamicUrl(String baseUrl){
        // Throws NullPointerException when the key has no non-empty value; only the initial URL
        // and the two reserved keys are ever stored.
        hasIntThekey(baseUrl);
        return  mHostMap.get(baseUrl);
    }

    public RetrofitHost(String baseUrl) {
        mHostMap=new HashMap<>();
        mHostMap.put(baseUrl,baseUrl);
        mHostMap.put(this.baseUrl,baseUrl);
    }
    public static void init(String baseUrl) {

        // Double-checked locking; once an instance exists, later calls are ignored, so the first
        // base URL wins.
        if(instance==null){
            synchronized (RetrofitHost.class) {//增加同步锁 防止多线程同时初始化多例
                if (instance == null) {
                    instance = new RetrofitHost(baseUrl);
                }
            }
        }
    }
    public static void init(Context context,String baseUrl) {
        if(instance==null){
            synchronized (RetrofitHost.class) {//增加同步锁 防止多线程同时初始化多例
                if (instance == null) {
                    instance = new RetrofitHost(baseUrl);
                }
            }
        }
    }
    public static RetrofitHost getInstance() {
        Objects.requireNonNull(instance,"Please initialize in applicataion");
        return instance;
    }

    public String getBaseUrl(){
        return TextUtils.isEmpty(mHostMap.get(newBaseUrl))?

                mHostMap.get(baseUrl):mHostMap.get(newBaseUrl);

    }

    private boolean hasIntThekey(String hostKey) {
        Objects.requireNonNull(instance,"Please initialize in applicataion");
        if(TextUtils.isEmpty(mHostMap.get(hostKey))){
            throw new NullPointerException("the host can't find,Please assign");
        }
        return true;
    }

}
