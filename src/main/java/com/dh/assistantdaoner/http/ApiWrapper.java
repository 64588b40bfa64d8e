/*
 * Builds the request parameters for the app's server calls and, for many of them, also sends the
 * request. Each builder fills a fresh HashMap with an action code and call-specific fields, passes
 * it through ParameterProcessing.encryptionParameter, and keeps the map that call returns. Some
 * builders only return that map for the caller to send. The others post it through MyOkUtils or
 * RequestManager and report back through a LinkCallback or StringCallback. Password fields are
 * replaced by their SHA-256 hex digest before processing. A few calls read the agent id or session
 * id from shared preferences instead of taking them as arguments.
 */
package com.dh.assistantdaoner.http;

import android.text.TextUtils;
import android.util.Log;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.bean.CertificationBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.external.ApiString;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.utils.MyOkUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.RandomUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.datasecurity.DesUtils;
import com.dh.assistantdaoner.utils.datasecurity.EncrypSHA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class ApiWrapper extends Api {


    /**
     * Builds three common fields. The timestamp is the current epoch milliseconds minus
     * ApiString.Time_difference; for example, a clock of 10000 and a difference of 250 give
     * "9750". random_str has 32 characters from RandomUtils.generateBase over the 16 listed
     * characters, and app_version is fixed.
     */
    public static Map<String, String> publicMap() {
        Map<String, String> urlParams = new HashMap<>();
        long time = ApiString.Time_difference;
        String timeNow = Long.toString(System.currentTimeMillis() - time);
        urlParams.put("timestamp", timeNow);
        urlParams.put("random_str", RandomUtils.generateBase(32, "0123456789ACBDEF"));
        urlParams.put("app_version", "1.0.0");
        return urlParams;
    }

    /**
     * Sends the password login and also returns the processed map. The return happens as soon as
     * the request is queued, so it does not carry the server's answer. The success body reaches
     * the callback as received, without the DesUtils decoding that the SMS logins apply.
     */
    public static Map<String, String> getLogin(final String action, final String tel, String passwd, final String app_version, final String long_latitude, final LinkCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("user_name", tel);
        EncrypSHA encrypSHA = new EncrypSHA();
        // The password is replaced by the hex text of its SHA-256 digest before it goes into the
        // map.
        try {
            byte[] s5 = encrypSHA.eccryptSHA256(passwd);
            passwd = encrypSHA.hexString(s5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        params.put("passwd", passwd);
        params.put("app_version", app_version);
        params.put("long_latitude", long_latitude);
        // Reassigned because encryptionParameter returns the map that is sent and returned, so
        // later lines must use this result rather than the original.
        params = ParameterProcessing.encryptionParameter(params);
        // execute with a StringCallback queues the call, and the outcome arrives later in onError
        // or onResponse.
        MyOkUtils.getLink(Constant.login_url, params).execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // Network or HTTP failures reach the caller only as the exception's text.
                Log.i("brouse", "loginerror=" + e.toString());
                callback.afterLinkFailed(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {

                callback.afterLinkSuccess(response);
            }


        });
        return params;
    }


    /**
     * Builds the SMS-code request without sending it; the caller posts the returned map.
     */
    public static Map getSmsCode(final String action, final String tel, final String sms_type, final String reg_from) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("tel", tel);
        params.put("sms_type", sms_type);
        params.put("reg_from", reg_from);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    /**
     * Builds the password-recovery map; like getLogin, the new password is sent as its SHA-256 hex
     * digest.
     */
    public static Map getRetritievePWD(final String action, final String user_name, final String tel, final String smscode, String passwd) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("user_name", user_name);
        params.put("tel", tel);
        params.put("smscode", smscode);
        EncrypSHA encrypSHA = new EncrypSHA();
        try {
            byte[] s5 = encrypSHA.eccryptSHA256(passwd);
            passwd = encrypSHA.hexString(s5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        params.put("passwd", passwd);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    //验证码登录
    public static void loginBySmsCode(String tel, String smscode, final LinkCallback callback) {
        // Logs in with phone number and SMS code. The response body is decoded by DesUtils, using
        // ApiString.token_yihuo converted to a string as the key.
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("smscode", smscode);
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLink(Constant.login_smsurl, params).execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                callback.afterLinkFailed(e.toString());
            }


            @Override
            public void onResponse(String response, int id) {
                // The try also wraps the callback. A decoding exception leaves the callback
                // uncalled and shows the repeat-login dialog instead, and an exception thrown
                // inside afterLinkSuccess ends in the same dialog.
                try {
                    String deDatas = DesUtils.decode(response.toString(), ApiString.token_yihuo + "");
                    callback.afterLinkSuccess(deDatas);
                } catch (Exception e) {
                    MyUtils.showRepeatLogDialog();
                }

            }
        });
    }

    //自动登录
    public static void loginBySmsCodeAuto(String username, String agentid, final LinkCallback callback) {
        // Same decode-and-dialog handling as loginBySmsCode, but the login uses a stored user name
        // and agent id instead of a code.
        Map<String, String> params = new HashMap<>();
        params.put("agentid", agentid);
        params.put("username", username);
        params = ParameterProcessing.encryptionParameter(params);

        MyOkUtils.getLink(Constant.login_smsautourl, params).execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                callback.afterLinkFailed(e.toString());
            }


            @Override
            public void onResponse(String response, int id) {
                try {
                    String deDatas = DesUtils.decode(response.toString(), ApiString.token_yihuo + "");
                    callback.afterLinkSuccess(deDatas);
                } catch (Exception e) {
                    MyUtils.showRepeatLogDialog();
                }

            }
        });
    }


    /**
     * Fetches one agent's performance data with the same DesUtils decoding and dialog-on-failure
     * handling as the SMS logins.
     */
    public static void getYejigl(String action, final String agent_id, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("agent_id", agent_id);
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLink(Constant.yejiGuanli_url, params).execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                callback.afterLinkFailed(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String deDatas = DesUtils.decode(response.toString(), ApiString.token_yihuo + "");
                    callback.afterLinkSuccess(deDatas);
                } catch (Exception e) {
                    MyUtils.showRepeatLogDialog();
                }

            }
        });
    }

    /**
     * The builders from here through getDownLoad only assemble and process a map; sending it is
     * left to the caller.
     */
    public static Map GetLunBoTu(final String action) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    /**
     * Page number and size pass through as strings under the server's key names, including
     * currnt_page.
     */
    public static Map getFocusTopic(final String action, final String currnt_page, final String page_size) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("currnt_page", currnt_page);
        params.put("page_size", page_size);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    public static Map getHotTopic(final String action, final String currnt_page, final String page_size) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("currnt_page", currnt_page);
        params.put("page_size", page_size);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    public static Map getMyInfo(final String action) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    /**
     * Processes an empty map, so whatever encryptionParameter produces from no fields is the whole
     * request.
     */
    public static Map isMark() {
        Map<String, String> params = new HashMap<>();
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    public static Map getMyMoney(String agent_id) {
        Map<String, String> params = new HashMap<>();
        params.put("agent_id", agent_id);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    /**
     * Copies the verification data field by field from the bean. A null bean throws
     * NullPointerException, while null fields become null map values, which HashMap accepts.
     */
    public static Map getVerified(final String action, CertificationBean certificationBean) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("passwd", certificationBean.getPasswd());
        params.put("bank_card_name", certificationBean.getBank_card_name());
        params.put("man_id_card", certificationBean.getMan_id_card());
        params.put("bank_card_code", certificationBean.getBank_card_code());
        params.put("img1", certificationBean.getImg1());
        params.put("img2", certificationBean.getImg2());
        params.put("pay_passwd", certificationBean.getPay_passwd());
        params.put("agent_id", certificationBean.getAgent_id());
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    /**
     * The new card number goes under bankNo beside agent_id.
     */
    public static Map getModifyBankCard(final String agentId, final String bankNo) {
        Map<String, String> params = new HashMap<>();
        params.put("agent_id", agentId);
        params.put("bankNo", bankNo);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    public static Map getBankPreInfo(final String agentId) {
        Map<String, String> params = new HashMap<>();
        params.put("agent_id", agentId);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    public static Map getModfifyPhone(final String action, final String username, final String smscode, final String tel) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("user_name", username);
        params.put("smscode", smscode);
        params.put("tel", tel);
        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    /**
     * Both the new and the old password are hashed to SHA-256 hex with the same EncrypSHA
     * instance, so the map carries digests for both.
     */
    public static Map getResetLoginPass(final String action, String oldpasswd, String passwd) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        EncrypSHA encrypSHA = new EncrypSHA();
        try {
            byte[] s5 = encrypSHA.eccryptSHA256(passwd);
            passwd = encrypSHA.hexString(s5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            byte[] s5 = encrypSHA.eccryptSHA256(oldpasswd);
            oldpasswd = encrypSHA.hexString(s5);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        params.put("oldpasswd", oldpasswd);
        params.put("passwd", passwd);


        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    public static Map getPhoto(final String action, final String photo_url) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("photo_url", photo_url);

        params = ParameterProcessing.encryptionParameter(params);
        return params;
    }

    /**
     * Asks for the Android app version; networkstate and appversioncode are sent as empty strings.
     */
    public static Map getVersionInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "appversion.do");
        params.put("networkstate", "");
        params.put("appkey", "android");
        params.put("appversioncode", "");
        return ParameterProcessing.encryptionParameter(params);
    }

    /**
     * Requests a fixed file name under the key fialname.
     */
    public static Map getDownLoad() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "download.do");
        params.put("fialname", "app-debug.apk");
        return ParameterProcessing.encryptionParameter(params);
    }

    /**
     * Fetches the direct-agent summary with action tdgla and fixed paging of currnt_page 100 and
     * page_size 100. The callback gets whatever MyOkUtils.getLinker delivers.
     */
    public static void getAgetnZS(String type, String agent_id, final LinkCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("action", "tdgla");
        params.put("agent_id", agent_id);
        params.put("currnt_page", "100");
        params.put("page_size", "100");
        params.put("type", type);
        params = ParameterProcessing.encryptionParameter(params);

        MyOkUtils.getLinker(Constant.yejiZsagent_url, params, callback);
    }

    /**
     * Each optional id and the keyword is added only when TextUtils.isEmpty is false, so null and
     * empty values are left out rather than sent blank. The keyword goes under the key keywords,
     * and the first page of 10 is always requested.
     */
    public static void getAgetnZSContent(String agent_id, String son_agent_id, final String keyword, final LinkCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("action", "tdgl");
        if (!TextUtils.isEmpty(agent_id)) {
            params.put("agent_id", agent_id);
        }

        if (!TextUtils.isEmpty(son_agent_id)) {

            params.put("son_agent_id", son_agent_id);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keywords", keyword);
            Log.i("brousekeyword", keyword);
        }

        params.put("currnt_page", "1");
        params.put("page_size", "10");
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(Constant.yejiZsagentContent_url, params, callback);
    }


    /**
     * Only the exact string "day" selects the daily URL. Any other type, such as "month", selects
     * the monthly one, and a null type throws NullPointerException. Paging is fixed at 999 and
     * 999.
     */
    public static void getYjxq(String type, String agent_id, String son_agent_id, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "yjxqx");
        params.put("agent_id", agent_id);
        String url = "";
        if (type.equals("day")) {
            url = Constant.yejiZsagentyjday;
        } else {
            url = Constant.yejiZsagentyjmonth;
        }
        params.put("currnt_page", "999");
        params.put("page_size", "999");
        MyOkUtils.getLinker(url, ParameterProcessing.encryptionParameter(params), callback);
    }

    /**
     * Lists flow records for a date. The agent id is sent as ref_agent_id only when non-empty,
     * with 10 rows for the given page.
     */
    public static void getAgetnZSliushui(String agent_id, String currentpage, String data, final LinkCallback callback) {
        Log.i("brouse", "refagentid=" + agent_id);
        Map<String, String> params = new HashMap<>();
        params.put("action", "yjdrls");
        if (!TextUtils.isEmpty(agent_id)) {

            params.put("ref_agent_id", agent_id);
        }
        params.put("currnt_page", currentpage);
        params.put("page_size", "10");
        params.put("date", data);
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(Constant.yejiZsagentLiushui_url, params, callback);
    }


    /**
     * The session id travels as a header through getLinkerWithHeader rather than as a parameter;
     * paging is fixed at the first 10 entries.
     */
    public static void getApprofitlist(final String sessionid, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getapprofitlist");

        params.put("currnt_page", "1");
        params.put("page_size", "10");
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinkerWithHeader(Constant.profitlist_url, params, sessionid, callback);
    }


    /**
     * Team overview request; the keyword is always present, as an empty string.
     */
    public static void getTdglstxin(String agent_id, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "tdglstxin");
        if (!TextUtils.isEmpty(agent_id)) {
            params.put("agent_id", agent_id);

        }

        params.put("keyword", "");
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(Constant.teammanager_url, params, callback);
    }

    /**
     * Uses the same action as getTdglstxin but posts to the team-member URL with paging. The
     * keyword is concatenated to an empty string, so a null keyword is sent as the text "null".
     */
    public static void getTdglzstdglxin(String currentpage, String agent_id, String keyword, String sonagent_id, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "tdglstxin");


        if (!TextUtils.isEmpty(agent_id)) {

            params.put("agent_id", agent_id);

        }

        if (!TextUtils.isEmpty(sonagent_id)) {
            params.put("son_agent_id", sonagent_id);
        }
        params.put("keyword", "" + keyword);
        params.put("currnt_page", currentpage);
        params.put("page_size", "10");
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(Constant.teammember_url, params, callback);
    }


    /**
     * The type picks the action and the URL together: "day" gives the daily pair and anything else
     * the monthly pair. son_agent_id and keyword are sent empty.
     */
    public static void getZSteamaddDetail(String type, final String agent_id, final LinkCallback callback) {

        Map<String, String> params = new HashMap<>();

        String url = "";
        if (type.equals("day")) {
            params.put("action", "zstdrwdxin");
            url = Constant.zsteam_dayaddurl;
        } else {
            url = Constant.zsteam_monthaddurl;
            params.put("action", "zstdywdxin");
        }
        params.put("agent_id", agent_id);
        params.put("son_agent_id", "");
        params.put("keyword", "");
        MyOkUtils.getLinker(url, ParameterProcessing.encryptionParameter(params), callback);
    }

    /**
     * Customer management list for one agent, with an empty keyword.
     */
    public static void getCustomermanager(String agent_id, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "newshgl");
        params.put("agent_id", agent_id);
        params.put("keyword", "");
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(Constant.customermanager_url, params, callback);
    }

    /**
     * The URL comes from the shared Constant.fybtype, not from the arguments. "0" selects the
     * customer URL and "1" the agent URL. Any other value leaves the URL as an empty string, which
     * is still passed to getLinker.
     */
    public static void getFyb(String action, String agent_id, String year, String month, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("agent_id", agent_id);
        params.put("year", year);
        params.put("month", month);
        params.put("action", action);
        params = ParameterProcessing.encryptionParameter(params);
        String url = "";
        if (Constant.fybtype.equals("0")) {
            url = Constant.fybcustomer_url;
        } else if (Constant.fybtype.equals("1")) {
            url = Constant.fybagent_url;
        }
        Log.i("brouseurl", url);
        MyOkUtils.getLinker(url, params, callback);
    }

    /**
     * Only two actions fill the map. myteamcus_active sends low_flag 1 with month and standard,
     * while myteamcus_silent sends low_flag 2 with an empty keyword and no month or standard. Both
     * read the agent id from shared preferences under agentID. Any other action leaves the map and
     * URL empty, and the request is still made.
     */
    public static void getActiveCustomedetail(String current_page, String action, String updownOrder, String month, String standard, final LinkCallback callback) {
        String url = "";
        Map<String, String> params = new HashMap<>();
        if (action.equals("myteamcus_active")) {
            params.put("action", action);
            params.put("agent_id", SharedPreferenceUtil.getSharedStringData(MyApplication.context, "agentID"));
            params.put("low_flag", "1");
            params.put("page_size", "10");
            params.put("currnt_page", current_page);
            params.put("desc", updownOrder);
            params.put("month", month);
            params.put("standard", standard);
            url = Constant.customerdetail_url;
        } else if (action.equals("myteamcus_silent")) {
            params.put("action", action);
            params.put("agent_id", SharedPreferenceUtil.getSharedStringData(MyApplication.context, "agentID"));
            params.put("low_flag", "2");
            params.put("keyword", "");
            params.put("page_size", "10");
            params.put("currnt_page", current_page);
            params.put("desc", updownOrder);
            url = Constant.customerdetailcm_url;
        }
        MyOkUtils.getLinker(url, ParameterProcessing.encryptionParameter(params), callback);
    }

    /**
     * An action of exactly newzsshrwd selects the daily trend URL, and every other action selects
     * the monthly one. The agent id is added only when non-empty.
     */
    public static void getZsCustomerwd(String action, String agent_id, String currnt_page, String page_size, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        String url = "";
        if (action.equals("newzsshrwd")) {
            url = Constant.customerzsdaytend_url;
        } else {
            url = Constant.customerzsmonthtend_url;
        }
        if (!TextUtils.isEmpty(agent_id)) {
            params.put("agent_id", agent_id);

        }

        params.put("currnt_page", currnt_page);
        params.put("page_size", page_size);
        MyOkUtils.getLinker(url, ParameterProcessing.encryptionParameter(params), callback);
    }

    /**
     * Same URL choice as getZsCustomerwd, keyed on newtdshrwd, with both the agent id and the
     * sub-agent id optional.
     */
    public static void getTdCustomerwd(String action, String agent_id, String son_agent_id, String currnt_page, String page_size, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        String url = "";
        if (action.equals("newtdshrwd")) {
            url = Constant.customerteamdaytend_url;
        } else {
            url = Constant.customerteammonthtend_url;
        }
        if (!TextUtils.isEmpty(agent_id)) {
            params.put("agent_id", agent_id);

        }
        if (!TextUtils.isEmpty(son_agent_id)) {
            params.put("son_agent_id", son_agent_id);

        }
        params.put("currnt_page", currnt_page);
        params.put("page_size", page_size);
        MyOkUtils.getLinker(url, ParameterProcessing.encryptionParameter(params), callback);
    }

    /**
     * The session header is read from shared preferences under sessinID at call time, so the value
     * stored at that moment is what goes out.
     */
    public static void getMessagelist(String action, String currnt_page, String page_size, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);

        params.put("currnt_page", currnt_page);
        params.put("page_size", page_size);
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinkerWithHeader(Constant.messagelist_url, params, SharedPreferenceUtil.getSharedStringData(MyApplication.context, "sessinID"), callback);
    }

    /**
     * Appending an empty string turns a null agent id or keyword into the text "null" instead of
     * leaving the field out. Only the first 20 matches are requested.
     */
    public static void searchCustoemr(String agend_id, String keyword, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "myteamcus_search_list");
        params.put("agent_id", agend_id + "");
        params.put("keyword", keyword + "");
        params.put("page_size", "20");
        params.put("currnt_page", "1");
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(Constant.search_custoemr, params, callback);
    }

    /**
     * Looks up one customer's details; a null id is sent as "null".
     */
    public static void searchCustoemrDetail(String customerid, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "myteamcus_search_detail");
        params.put("customerid", customerid + "");
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(Constant.search_custoemrdetail, params, callback);
    }

    //所有客户
    public static void getCustomerAll(String action, String agent_id, String page_size, String currnt_page, String desc, final LinkCallback callback) {
        // Paging and sort order come from the caller, and the request posts to
        // CInterface.CUSTOMER_ALL rather than to a Constant URL.
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("agent_id", agent_id);
        params.put("page_size", page_size);
        params.put("currnt_page", currnt_page);
        params.put("desc", desc);


        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(CInterface.CUSTOMER_ALL, params, callback);
    }

    /**
     * Trade list for one customer; starttime and endtime pass through unchanged as strings.
     */
    public static void getCustomerTrade(String action, String sys_customer_id,
                                        String starttime, String endtime, String page_size, String currnt_page, final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("sys_customer_id", sys_customer_id);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("page_size", page_size);
        params.put("currnt_page", currnt_page);
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(CInterface.CUSTOMER_TRADE, params, callback);
    }


    /**
     * Sends a processed empty map to the map-code endpoint.
     */
    public static void getCode(final LinkCallback callback) {
        Map<String, String> params = new HashMap<>();

        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(CInterface.HOME_MAPCODE, params, callback);
    }

    //查询存证
    public static void getProof(String agent_id, final LinkCallback callback) {
        // Queries one agent's proof records with action selectProof.
        Map<String, String> params = new HashMap<>();
        params.put("action", "selectProof");
        params.put("agent_id", agent_id);
        params = ParameterProcessing.encryptionParameter(params);
        MyOkUtils.getLinker(CInterface.PROOF, params, callback);
    }

    //存证图片
    public static void uploadPng(String agent_id, String imageDataStr, String ssid,
                                 final StringCallback callback) {
        // Unlike the other calls, this one builds and processes no parameter map. It hands the raw
        // image data and session id straight to RequestManager.postJsonPicture and reports through
        // a StringCallback, not a LinkCallback.
        RequestManager.postJsonPicture(agent_id, imageDataStr, Constant.UPLOADPROOF, ssid, callback);
    }

    /**
     * Result contract for the sending calls. afterLinkSuccess gets the response body, DES-decoded
     * for the SMS logins and getYejigl but raw for getLogin, and afterLinkFailed gets the
     * exception text from onError.
     */
    public interface LinkCallback {

        void afterLinkSuccess(String result);

        void afterLinkFailed(String result);
    }
}
