/*
 * Builds the public request fields and sends POST requests through OkHttpUtils, each carrying the
 * session id as a JSESSIONID cookie header.
 */
package com.dh.assistantdaoner.manager;

import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.utils.RandomUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共参数
 */
public class RequestManager {


    /**
     * 组装公共参数
     */
    public static Map<String, String> publicMap() {
        // A new map is built on every call, so each request gets a fresh timestamp and random
        // string; the timestamp is the local clock minus Constant.Time_difference.
        Map<String, String> publicMap = new HashMap<>();

        publicMap.put("timestamp", Long.toString(System.currentTimeMillis() - Constant.Time_difference));
        publicMap.put("random_str", RandomUtils.generateBase(32, "0123456789ACBDEF"));
        publicMap.put("app_version", "1.0.0");

        return publicMap;
    }

    /**
     * POST 提交方式
     */
    public static void postJson(Map<String, String> maps, String url, String sessionid, StringCallback callBack) {

        // Only the q and p entries of maps are sent, the shape
        // ParameterProcessing.encryptionParameter returns, and any other entries are ignored.
        OkHttpUtils
                .post()
                .addHeader("cookie", "JSESSIONID=" + sessionid)
                .url(url)
                .addParams("q", maps.get("q"))
                .addParams("p", maps.get("p"))
                .build()
                .execute(callBack);
    }
    /**
     * POST 提交图片
     */
    public static void postJsonPicture(String agent_id, String imageDataStr, String url, String sessionid, StringCallback callBack) {

        // Sends agent_id and imageDataStr as plain parameters; the result or error reaches
        // callBack asynchronously.
        OkHttpUtils
                .post()
                .addHeader("cookie", "JSESSIONID=" + sessionid)
                .addParams("agent_id", agent_id)
                .addParams("imageDataStr", imageDataStr)
                .url(url)

                .build()
                .execute(callBack);
    }

}
