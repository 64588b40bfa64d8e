/*
 * Holds shared constants and process-wide mutable static state: image names with their request
 * codes, intent extra keys, SharedPreferences keys, token strings, bundle keys and money limits.
 * It also provides three helpers. One gives the clock corrected by Time_difference. One builds an
 * object storage key for an uploaded picture. One builds a file path under external storage. The
 * non-final static fields can be read and reassigned from anywhere in the process.
 */
package com.dh.assistantdaoner.external;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ApiString {

    public static final String VERIFIED_IMG_NAME_ONE = "verified_one";// 需要认证的图片 1
    public static final String VERIFIED_IMG_NAME_TWO = "verified_two";// 需要认证的图片 2
    public static final String VERIFIED_IMG_NAME_THREE = "verified_three";// 需要认证的图片 3

    public static final int VERIFIED_IMG_CODE_ONE = 10001;// 认证图片 1
    public static final int VERIFIED_IMG_CODE_TWO = 10002;// 认证图片 2
    public static final int VERIFIED_IMG_CODE_THREE = 10003;// 认证图片 3

    public static final String AVATAR_IMG_NAME = "avatar";// 头像图片 name
    public static final int AVATAR_IMG_CODE = 1010;// 头像图片 code
    public static final String LOCAL = "local";
    public static final String H5 = "H5";
    public static final String H5F = "H5F";
    public static final String LOCALF = "localF";

    // web显示
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_URL = "web_url";


    /**
     * Static boolean that is false until some code sets it, and it stays set for the life of the
     * process.
     */
    public static boolean AVATARCHANGE;

    /**
     * SharedPreference存储 定义字段内容 start
     */
    public static final String SHARE_USER_NAME = "oneusername";
    // 用户所输入的密码
    public static final String SHARE_PASSWORD = "oneuserpassord";
    public static final String SHARE_ISSAVEPWD = "isavepwd";
    /**
     * SharedPreference存储 定义字段内容 end
     */


    public static long Time_difference;
    /**
     * These fields start as empty strings rather than null, so string methods can be called on
     * them before any value is assigned.
     */
    public static String token_client = "";
    public static String token_servie = "";
    public static String token_yihuo = "";
    public static String token_client_two = "";
    public static String service_time = "";

    /**
     * The BUNDLE keys are not final, so any assignment changes the key for every later reader.
     */
    public static  String BUNDLE1 = "bundle1";
    public static String BUNDLE2 = "bundle2";
    public static String BUNDLE3 = "bundle3";
    public static String BUNDLE4 = "bundle4";
    public static String BUNDLE5 = "bundle5";
    public static String BUNDLE6 = "bundle6";
    // 识别从app注册的
    public static String REGFROM_APP = "app";
    // 识别从h5注册的
    public static String REGFROM_H5 = "h5";

    /**
     * 整个应用周期使用一个版本
     */
    public static String APP_VERSION = "demo1";
    /**
     * 最小提款额
     */
    public static int MINMONEY = 5000;
    /**
     * 最大提款位数
     */
    public static int MAXMONEYLENGHT = 8;

    /**
     * Subtracts the stored offset from the device clock. With the default offset of 0 it returns
     * the raw device time. With currentTimeMillis 10000 and Time_difference 1500 it returns 8500.
     */
    public static long geFixNowTime() {
        return System.currentTimeMillis() - Time_difference;
    }


    // url拼接
    public static String getOssUrlStitching(String productLine, String img) {
        Date mDate = new Date();
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. It
        // formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String time = sdf.format(mDate);
        // Produces a key of the form daohe/android/<productLine>/img_<img>_<yyyyMMdd>/<random
        // UUID>.png. Because of the random UUID, two uploads of the same image on the same day
        // still get different keys.
        return "daohe/android/" + productLine + "/" + "img_" + img + "_" + time + "/" + UUID.randomUUID() + ".png";
    }

    public static final String getAbsolutePath(String name, String suffix) {
        // Joins the external storage root, a slash, the name, a dot and the suffix. For name
        // "avatar" and suffix "png" it ends in /avatar.png. The state of the storage is not
        // checked.
        return Environment.getExternalStorageDirectory() + "/" + name + "." + suffix;
    }

    public static final String getAbsolutePathPNG(String name) {
        return getAbsolutePath(name, "png");
    }
}
