/*
 * Holds the request URLs that the HTTP layer posts to. Each one is built once, at class
 * initialisation, by appending a path to a base address read from Constant. Most paths fall under
 * an app/ or a pextra/balance/ prefix, and two entries are absolute pages that ignore the base.
 */
package com.dh.assistantdaoner.http;

import com.dh.assistantdaoner.constant.Constant;

public class CInterface {
    /**
     * Not final, but every URL below is concatenated from it while the class initialises, so
     * reassigning it later leaves those strings unchanged.
     */
    public static String BASE_URL = Constant.BASE_URL;//基地址
    public static final String TOKEN = BASE_URL + "app/token.do";//获取token
    public static final String LOGIN = BASE_URL + "app/login.do";  //登录接口
    /**
     * An absolute address that does not depend on BASE_URL. It points at a static
     * registration-agreement page rather than at an endpoint.
     */
    public static final String AGREE = "http://www.app-host.example:8095/xmsysxy.htm";  //注册协议
    public static final String LUNBOTU = BASE_URL + "app/getLunBoTu.do";//轮播接口
    public static final String FOCUSTOPIC = BASE_URL + "app/getFocusTopic.do";//关注话题
    public static final String HOTTOPIC = BASE_URL + "app/getHotTopic.do"; //热门话题
    public static final String MEINFO = BASE_URL + "app/meNew.do";//加载头部信息
    public static final String VERIFIED = BASE_URL + "app/nsmrz.do"; //实名认证
    public static final String MODIFYBANKCARD = BASE_URL + "pextra/balance/upBank";//修改绑定银行卡
    public static final String CHANGEBANKPRE = BASE_URL + "pextra/balance/preUpBank";//获取修改银行卡前置校验
    public static final String MODIFYPHONE = BASE_URL + "app/sendTel.do";//修改绑定的手机号
    public static final String RESETLOGINPASS = BASE_URL + "app/resetpwd.do"; //到密码重置页面
    public static final String HEADERPHOTO = BASE_URL + "app/setPhoto.do";//头像设置
    public static final String APPVERSION = BASE_URL + "app/appversion.do"; //app更新
    public static final String CUSTOMER_ALL = BASE_URL + "app/myteamcus_all.do";//获取客户总量
    public static final String CUSTOMER_TRADE = BASE_URL + "app/customertrade.do";//获取近七天客户交易
    public static final String HOME_MAPCODE = BASE_URL + "app/mapcode.do"; //参数
    public static final String PROOF = BASE_URL + "app/selectProof.do ";//用户证件信息查询
    public static final String DUANWEI = "http://203.0.113.10:9080/agentp-web/images/duanwei.html";
    /**
     * This field and the next three are not final, so other code may overwrite them at runtime;
     * their initial values still use the base read at class load.
     */
    public static String TIXIANBACK = BASE_URL + "appmy/queryOrder";// 提现反馈
    public static String TIXIANLIST = BASE_URL + "pextra/balance/yueDetail";//明细接口
    public static String CHANGEPSONE = BASE_URL + "user/checkdefaultUserInformation"; //修改交易密码(第一步)
    public static String CHANGEPSTWO = BASE_URL + "pextra/balance/updatePwd";//校验验证码

    public static final String MYMONEY = BASE_URL + "pextra/balance/myBalance";//我的账户
    public static final String TIXIANNEW = BASE_URL + "pextra/balance/withdrawalMoney";//提现
    /**
     * Ends in the same queryOrder segment as TIXIANBACK, but under pextra/balance instead of
     * appmy.
     */
    public static final String TIXIANFEEDBACK = BASE_URL + "pextra/balance/queryOrder";//提现反馈
    public static final String SENDCODE = BASE_URL + "pextra/balance/sendSms";//发送验证码
    public static final String KEFUPHONE = BASE_URL + "pextra/balance/appService";//联系客服,拨打电话
    public static final String ISMARK = BASE_URL + "pextra/getMark";//是否收益标志
}
