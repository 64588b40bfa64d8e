/*
 * Turns a request's parameter map into what is posted to the server. encryptionParameter merges
 * the caller's and the public parameters into a key-sorted map and joins them as key=value pairs.
 * It then appends an upper-case SHA-256 hex digest as sign_hash, DES-encodes the whole string with
 * the key that Token stores in ApiString.token_yihuo, and returns the result as p, with TokenKey
 * as q. encryptionParameter2 does the same merging and null cleanup but returns the plain map,
 * unsigned and unencrypted.
 */
package com.dh.assistantdaoner.http;

import android.util.Log;

import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.utils.datasecurity.DesUtils;
import com.dh.assistantdaoner.utils.datasecurity.EncrypSHA;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 对http的参数进行加密处理
 */
public class ParameterProcessing {
    /**
     * Set by Token.getToken to the RSA-processed phone number and sent unchanged as q with every
     * encrypted request; it stays empty until a token has been fetched.
     */
    public static String TokenKey = "";

    public static Map<String, String> encryptionParameter(Map<String, String> map_same) {
        String token_servie = "";
        // TreeMap keeps keys in natural string order, so the same parameters always give the same
        // signed string whatever order they were inserted in; public entries overwrite caller
        // entries that share a key.
        Map<String, String> map = new TreeMap<String, String>();
        map.putAll(map_same);
        map.putAll(ApiWrapper.publicMap());
        // An empty sign entry is always part of the signed string, for example a=1&sign=&t=2.
        map.put("sign", "");
        Set es = map.keySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            String key = it.next().toString();
            // Null values become empty strings so that the toString call in the next loop cannot
            // throw; put on an existing key does not change the key set, so doing it while
            // iterating is allowed.
            if (map.get(key) == null) {
                Log.e("brouse", "key值空了，并重置，请注意修改");
                map.put(key, "");
            }
        }
        StringBuilder sb = new StringBuilder();
        Set es_one = map.keySet();
        Iterator it_one = es_one.iterator();
        while (it_one.hasNext()) {
            String key = it_one.next().toString();
            String value = map.get(key).toString();
            sb.append(key + "=" + value + "&");
        }
        // Removes the trailing '&'; the map is never empty at this point because sign was added.
        sb.deleteCharAt(sb.length() - 1);
        String ss = sb.toString();

        Log.e("header", map.keySet().toString());
        EncrypSHA encrypSHA = new EncrypSHA();
        try {
            byte[] data = encrypSHA.eccryptSHA256(ss);
            // Example: for a=1&sign= the string becomes a=1&sign=&sign_hash= followed by 64
            // upper-case hex characters.
            String sign_hash = "&sign_hash=" + EncrypSHA.hexString(data).toUpperCase();
            ss = ss + sign_hash;
            // If hashing or encoding throws, token_servie stays empty and p is posted as an empty
            // string.
            token_servie = DesUtils.encode(ss, ApiString.token_yihuo);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> map_post = new HashMap<>();
        map_post.put("p", token_servie);
        map_post.put("q", TokenKey);
        return map_post;
    }

    public static Map<String, String> encryptionParameter2(Map<String, String> map_same) {
        Map<String, String> map = new TreeMap<String, String>();
        map.putAll(map_same);
        map.putAll(ApiWrapper.publicMap());
        map.put("sign", "");
        Set es = map.keySet();
        Iterator it = es.iterator();
        while (it.hasNext()) {
            String key = it.next().toString();
            if (map.get(key) == null) {
                Log.e("brouse", "key值空了，并重置，请注意修改");
                map.put(key, "");
            }
        }
        // Copies the cleaned map into a HashMap, so the result carries the public parameters and
        // an empty sign but no hash and no encryption, and its iteration order is not sorted.
        Set es_map = map.keySet();
        Iterator it_map = es_map.iterator();
        Map<String, String> map_post = new HashMap<>();
        while (it_map.hasNext()) {
            String key = it_map.next().toString();
            String value = map.get(key).toString();
            map_post.put(key, value);
        }

        return map_post;

    }
}
