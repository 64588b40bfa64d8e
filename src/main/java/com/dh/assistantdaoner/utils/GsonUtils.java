package com.dh.assistantdaoner.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Converts between JSON text and beans. Text that is not valid JSON for the bean gives null.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T json2Bean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }
}
