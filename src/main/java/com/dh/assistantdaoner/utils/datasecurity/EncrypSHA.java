/*
 * Computes SHA-256 digests of UTF-8 text and turns digests into lower-case hex.
 */
package com.dh.assistantdaoner.utils.datasecurity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digests and their lower-case hex text, for passwords and request signatures.
 */
public class EncrypSHA {

    public byte[] eccryptSHA256(String info) throws NoSuchAlgorithmException {
        // The digest instance must be made on an object, while hexString is static.
        return MessageDigest.getInstance("SHA-256").digest(info.getBytes(StandardCharsets.UTF_8));
    }

    public static String hexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            // A 32-byte SHA-256 digest gives 64 characters, two per byte.
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
