package com.dh.assistantdaoner.utils;

import android.util.Base64;

/**
 * Base64 text of bytes, on one line (the signature image upload).
 */
public class BASE64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
