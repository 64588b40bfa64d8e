package com.dh.assistantdaoner.utils;

import java.security.SecureRandom;

/**
 * Random strings drawn from a given alphabet (request nonces, the client token half).
 */
public class RandomUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateBase(int length, String base) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(base.charAt(RANDOM.nextInt(base.length())));
        }
        return sb.toString();
    }
}
