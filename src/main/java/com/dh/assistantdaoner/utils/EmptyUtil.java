package com.dh.assistantdaoner.utils;

/**
 * Null-or-empty test for text.
 */
public class EmptyUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
