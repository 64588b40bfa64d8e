/*
 * Formats millisecond timestamps as dates in a given pattern, or as a relative age in Chinese
 * units. Both outputs use the device's default time zone.
 */
package com.dh.assistantdaoner.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats millisecond timestamps as dates and as relative times ("3分钟前").
 */
public class TimeUtils {

    /**
     * Text that is not a number comes back unchanged.
     */
    public static String longToString(String millis, String pattern) {
        try {
            // trim allows surrounding spaces. Null input throws NullPointerException, which is
            // caught and returns null.
            return longToString(Long.parseLong(millis.trim()), pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return millis;
        }
    }

    public static String longToString(long millis, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String getDescriptionTimeFromTimestamp(long millis) {
        // Integer division floors each unit, and a future timestamp gives a negative value that
        // shows as "刚刚".
        long seconds = (System.currentTimeMillis() - millis) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            // For example, 150 seconds ago gives 150 / 60 = 2, which shows as "2分钟前".
            return seconds / 60 + "分钟前";
        } else if (seconds < 24 * 3600) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 30 * 24 * 3600) {
            // For example, 90000 seconds gives 90000 / 86400 = 1, which shows as "1天前".
            return seconds / (24 * 3600) + "天前";
        }
        // Timestamps 30 days or older show as a plain date.
        return longToString(millis, "yyyy-MM-dd");
    }
}
