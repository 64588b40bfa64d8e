package com.dh.assistantdaoner.utils.datasecurity;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (RSA/ECB/PKCS1Padding): encrypts what the app sends in the token
 * exchange and decrypts what the server encrypted with its private key.
 */
public class RSAUtils {

    public static String getsec(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey(RsaKey.getpublickey()));
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static byte[] decryptByPublicKey(byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey(key));
        return cipher.doFinal(data);
    }

    private static Key publicKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key)));
    }
}
