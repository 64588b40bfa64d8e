/*
 * Times each request through the OkHttp chain and logs the URL, elapsed time, headers and full
 * response body.
 */
package com.dh.assistantdaoner.manager.cookie;

import com.dh.assistantdaoner.utils.LogUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 日志拦截器，打印响应信息
 */
public class LoggingInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {

        Map<String,String> publicRequest = UrlAnalysis.URLRequest(chain.request().url().toString());

        for(String key : publicRequest.keySet()){

        }
        // Nanosecond timestamps wrap proceed, and dividing by 1e6 gives milliseconds, so
        // 12,345,678 ns prints as 12.3ms.
        long t1 = System.nanoTime();
        Response response = chain.proceed(chain.request());
        long t2 = System.nanoTime();
        LogUtils.w(String.format("Received response for %s", response.request().url()));

        LogUtils.w(String.format(Locale.getDefault(), "in %.1fms%n%s", (t2 - t1) / 1e6d, response.headers()));

        MediaType mediaType = response.body().contentType();
        // string() consumes the body, so a new body is built from the same text and media type;
        // returning the original response would leave later readers an exhausted body.
        String content = response.body().string();


        LogUtils.e(content);

        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();

    }
}
