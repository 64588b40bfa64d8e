package com.dh.assistantdaoner.manager.cookie.store;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar kept in memory: the cookies last set by each host are sent back to it.
 */
public class MemoryCookieStore implements CookieJar {

    private final Map<String, List<Cookie>> mCookies = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        mCookies.put(url.host(), cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = mCookies.get(url.host());
        return cookies != null ? cookies : Collections.<Cookie>emptyList();
    }
}
