/*
 * Packs a string of digits or hex characters two per byte, and unpacks bytes back to upper-case
 * hex text.
 */
package com.dh.assistantdaoner.utils.datasecurity;

/**
 * Packs text digits two to a byte (BCD) and unpacks bytes to upper-case hex.
 */
public class BCDUtils {

    public static byte[] str2Bcd(String s) {
        if (s.length() % 2 != 0) {
            // Odd lengths get a leading zero, so "123" packs as the bytes 0x01 and 0x23.
            s = "0" + s;
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // The first character fills the high four bits and the second fills the low four.
            out[i] = (byte) ((digit(s.charAt(2 * i)) << 4) | digit(s.charAt(2 * i + 1)));
        }
        return out;
    }

    private static int digit(char c) {
        if (c >= 'a' && c <= 'z') {
            // Letters count from 10, so hex text packs unchanged: "1F" becomes 0x1F.
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'Z') {
            return c - 'A' + 10;
        }
        return c - '0';
    }

    public static String unpack_hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }
}
