package com.dh.assistantdaoner.utils;

/**
 * Digest helper for the request signer; MD5 as lower-case hex.
 */
public class EncryptUtil {

    public static String getMD5(String text) {
        return MD5Utils.md5(text);
    }
}
