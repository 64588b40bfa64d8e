/*
 * Encrypts and decrypts text with single DES in ECB mode. The key is hex text packed into raw
 * bytes by BCDUtils.
 */
package com.dh.assistantdaoner.utils.datasecurity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding with the session key (16 hex chars = 8 bytes): UTF-8 text in, Base64 out.
 */
public class DesUtils {

    public static String encode(String data, String key) throws Exception {
        // PKCS5 padding rounds the output up to a multiple of 8 bytes before Base64 encoding.
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decode(String data, String key) throws Exception {
        // A wrong key or damaged data usually fails here with a BadPaddingException.
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 packed bytes, so a key shorter than 16 hex characters throws
        // InvalidKeyException.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(BCDUtils.str2Bcd(key))));
        return cipher;
    }
}
