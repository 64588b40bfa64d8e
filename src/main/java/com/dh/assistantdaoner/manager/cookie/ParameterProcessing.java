/*
 * Turns request parameters into an encoded payload. Parameters are sorted by key and joined as
 * key=value pairs, the joined string is hashed with EncrypSHA.eccryptSHA256, and the string plus
 * its uppercase hex hash is encoded by DesUtils with Constant.token_yihuo. Both methods return
 * that payload under p and an identifier under q, the two keys RequestManager.postJson reads.
 */
package com.dh.assistantdaoner.manager.cookie;

import android.util.Log;

import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.RandomUtils;
import com.dh.assistantdaoner.utils.datasecurity.DesUtils;
import com.dh.assistantdaoner.utils.datasecurity.EncrypSHA;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ParameterProcessing {

    /**
     * Static token returned as q by encryptionParameter; it starts empty, so q stays empty until
     * something assigns it.
     */
    public static String TokenKey = "";//缓存 token

    /**
     * 加密，公共参数
     *
     * @param parameterMap
     * @return
     */
    public static Map<String, String> encryptionParameter(Map<String, String> parameterMap) {

        // The TreeMap keeps keys sorted, so the joined string has a fixed order, and public fields
        // are added after the caller's, overwriting any same-named keys. sign goes in with an
        // empty value, and parameterMap must be non-null with no null keys.
        Map<String, String> p_m = new TreeMap<>();
        p_m.putAll(parameterMap);
        p_m.putAll(RequestManager.publicMap());
        p_m.put("sign", "");


        String t_data = "";//加密后的字符
        // Null values become empty strings so the join below can call toString; replacing the
        // value of an existing key is not a structural change, so iterating keySet stays valid.
        for (String key : p_m.keySet()) {
            if(p_m.get(key)==null){
                LogUtils.e("\""+key+"\"    值空了，并重置，请注意修改");
                p_m.put(key,"");
            }
            LogUtils.e(key + "\t=\t" + p_m.get(key));
        }

        StringBuilder strBuild = new StringBuilder();
        String key = "";
        for (Object o : p_m.keySet()) {
            key = o.toString();
            Object value = p_m.get(key);

            strBuild.append(key + "=" + value.toString() + "&");
        }
        if (strBuild.length() > 0) {
            //去除 最后一个 &
            strBuild = strBuild.deleteCharAt(strBuild.length() - 1);

        }
        // Example: {b=2, a=1} joins as
        // a=1&app_version=1.0.0&b=2&random_str=...&sign=&timestamp=...
        String ww = strBuild.toString();

        EncrypSHA t = new EncrypSHA();
        String ss = null;
        try {
            byte[] ssB = t.eccryptSHA256(ww);

            ss = EncrypSHA.hexString(ssB).toUpperCase();
            t_data = DesUtils.encode(ww + "&sign_hash=" + ss, Constant.token_yihuo);
            Log.e("data", "" + ww);
        } catch (NoSuchAlgorithmException e) {
            // On any failure t_data stays empty, so p is returned as an empty string.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        Map<String, String> map = new HashMap<>();
        map.put("p", t_data);
        map.put("q", TokenKey);
        return map;
    }


    /**
     * 加密链接参数
     *
     * @param parameterMap
     * @return
     */
    public static Map<String, String> encryptionHtmlParameter(String tel,Map<String, String> parameterMap) {
        Map<String, String> map = new HashMap<>();//返回的值
        // Result code is 00 on success, changed below to 01 when the hash algorithm is missing or
        // 02 on any other failure.
        map.put("encryption_result", "00");//加密结果

        Map<String, String> p_m = new TreeMap<>();
        p_m.putAll(parameterMap);
        // Unlike encryptionParameter, only timestamp and random_str are added, sign is a fixed
        // value, and tel is put last so it overrides a tel entry from parameterMap; q returns tel
        // instead of TokenKey.
        p_m.put("timestamp", Long.toString(System.currentTimeMillis() - Constant.Time_difference));
        p_m.put("random_str", RandomUtils.generateBase(32, "0123456789ACBDEF"));
        p_m.put("sign", "161516165156156");
        p_m.put("tel", tel);//联系电话


        String t_data = "";//加密后的字符

        for (String key : p_m.keySet()) {
            if(p_m.get(key)==null){
                LogUtils.e("key=   "+key+"    值空了");
                p_m.put(key,"");
            }
            LogUtils.e(key + "\t=\t" + p_m.get(key));
        }

        StringBuilder strBuild = new StringBuilder();
        String key = "";
        for (Object o : p_m.keySet()) {
            key = o.toString();
            Object value = p_m.get(key);

            strBuild.append(key + "=" + value.toString() + "&");
        }
        if (strBuild.length() > 0) {
            //去除 最后一个 &
            strBuild = strBuild.deleteCharAt(strBuild.length() - 1);

        }
        String ww = strBuild.toString();

        EncrypSHA t = new EncrypSHA();
        String ss = null;
        try {
            byte[] ssB = t.eccryptSHA256(ww);

            ss = EncrypSHA.hexString(ssB).toUpperCase();
            t_data = DesUtils.encode(ww + "&sign_hash=" + ss, Constant.token_yihuo);

        } catch (NoSuchAlgorithmException e) {
            map.put("encryption_result", "01");//加密错误
            e.printStackTrace();
        } catch (Exception e) {
            map.put("encryption_result", "02");//加密错误
            e.printStackTrace();
        }
        map.put("p", t_data);
        map.put("q", tel);
        return map;
    }
}
