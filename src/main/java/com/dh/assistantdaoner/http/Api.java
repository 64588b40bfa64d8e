/*
 * Holds the shared HTTP settings for the server calls: a timeout value, two base addresses, a
 * cookie store and an OkHttp interceptor that marks the client type.
 */
package com.dh.assistantdaoner.http;

import com.dh.assistantdaoner.manager.cookie.store.MemoryCookieStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Api {
    public static int HTTPS_TIME_OUT = 30;
    public static String SHareIp = "http://203.0.113.10:10230/";
    public static String BASE_URL = "http://203.0.113.10/agentp/app/";
    public static MemoryCookieStore store;
    private static CInterface cInterface;
    private static final String HEADER_X_HB_Client_Type = "X-HB-Client-Type";
    private static final String FROM_ANDROID = "ayb-android";

    /**
     * Rebuilds each outgoing request with an added client-type header naming the Android client,
     * then lets the chain continue with that modified copy.
     */
    private static Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request().newBuilder()
                    .addHeader(HEADER_X_HB_Client_Type, FROM_ANDROID)
                    .build();
            return chain.proceed(request);
        }
    };
}
