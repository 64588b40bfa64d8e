package com.dh.assistantdaoner.utils.datasecurity;

import java.util.Base64;

/**
 * Base64 decoding of the server's RSA token text.
 */
public class RSA_Encrypt {

    public static byte[] decryptBASE64(String key) {
        return Base64.getDecoder().decode(key);
    }
}
