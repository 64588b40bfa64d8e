/*
 * Gathers the endpoint addresses, preference keys, request codes and process-wide static fields
 * that the screens read and write. Every endpoint is joined to the base address when the class
 * loads. The static fields are plain mutable state shared by all screens; one screen sets them and
 * another reads them later.
 */
package com.dh.assistantdaoner.constant;

import android.os.Environment;

import java.io.File;

/**
 * Server addresses, preference keys, request codes and the mutable static state the screens share.
 * The base address is read from the system property "agentp.base_url".
 */
public class Constant {
    /**
     * Read once when the class loads, and every address below is joined to it at that moment, so
     * setting the property afterwards changes none of them. The value must end with a slash,
     * because the paths are appended without one.
     */
    public static final String BASE_URL = System.getProperty("agentp.base_url", "http://203.0.113.10/agentp/");

    /**
     * These are computed when the class loads, so they are not compile-time constants and are not
     * copied into the classes that use them.
     */
    public static final String token_url = BASE_URL + "app/token.do";
    public static final String login_url = BASE_URL + "app/login.do";
    public static final String login_smsurl = BASE_URL + "app/loginbysmscode.do";
    public static final String login_smsautourl = BASE_URL + "app/loginbysmscodeauto.do";
    public static final String smsCode_url = BASE_URL + "app/smscode.do";
    public static final String reSetCode_url = BASE_URL + "app/forgetpwd.do";
    public static final String yejiGuanli_url = BASE_URL + "app/yjgl.do";
    public static final String yejiZsagent_url = BASE_URL + "app/tdgla.do";
    public static final String yejiZsagentContent_url = BASE_URL + "app/tdgl.do";
    public static final String yejiZsagentLiushui_url = BASE_URL + "app/yjdrls.do";
    public static final String yejiZsagentyjday = BASE_URL + "app/yjxqday.do";
    public static final String yejiZsagentyjmonth = BASE_URL + "app/yjxqmonth.do";
    public static final String teammanager_url = BASE_URL + "app/tdglstxin.do";
    public static final String teammember_url = BASE_URL + "app/zstdglxin.do";
    public static final String zsteam_dayaddurl = BASE_URL + "app/zstdrwdxin.do";
    public static final String zsteam_monthaddurl = BASE_URL + "app/zstdywdxin.do";
    public static final String customermanager_url = BASE_URL + "app/newshgl.do";
    public static final String customerdetail_url = BASE_URL + "app/myteamcus_active.do";
    public static final String customerdetailcm_url = BASE_URL + "app/myteamcus_silent.do";
    public static final String customerzsdaytend_url = BASE_URL + "app/newzsshrwd.do";
    public static final String customerzsmonthtend_url = BASE_URL + "app/newzsshywd.do";
    public static final String customerteamdaytend_url = BASE_URL + "app/newtdshrwd.do";
    public static final String customerteammonthtend_url = BASE_URL + "app/newtdshywd.do";
    public static final String fybcustomer_url = BASE_URL + "app/fybcustomer.do";
    public static final String fybagent_url = BASE_URL + "app/fybagent.do";
    public static final String messagelist_url = BASE_URL + "app/getMessage.do";
    public static final String profitlist_url = BASE_URL + "app/getapprofitlist.do";
    public static final String search_custoemr = BASE_URL + "app/myteamcus_search_list.do";
    public static final String search_custoemrdetail = BASE_URL + "app/myteamcus_search_detail.do";
    public static final String UPLOADPROOF = BASE_URL + "app/uploadProof.do";

    /**
     * Built from the external storage root when the class loads, and it ends with a slash so a
     * file name can be appended directly.
     */
    public static final String DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + "/daoner/";

    /**
     * FragmentMe writes APPTOKEN through SPUtils and BANKCARDNUM through SharedPreferenceUtil.
     */
    public static final String APPTOKEN = "apptoken";
    public static final String BANKCARDNUM = "bankcardnum";

    /**
     * Four distinct request codes, so each result can be matched to the request that caused it.
     */
    public static final int INTENT_RESULT = 1001;
    public static final int Search_Detail = 1002;
    public static final int Search_FromZsTeam = 1003;
    public static final int Srarch_Result = 1004;

    /**
     * These are shared by every screen in the process and keep their values until the process
     * ends. Time_difference starts at 0, sign_file at null, and the strings at the values shown;
     * nothing here guards concurrent writes.
     */
    public static long Time_difference;
    public static String token_yihuo = "";
    public static String customer_action = "";
    public static String datatype = "day";
    public static String datatypeagain = "day";
    public static String fybtype = "0";
    public static String search_id = "";
    public static String search_idagain = "";
    public static String search_name = "";
    public static String TrimMoney = "";
    public static File sign_file;
}
