/*
 * Keeps login data and user info in static fields, so one value of each is shared by every caller
 * in the process; getters return null until set.
 */
package com.dh.assistantdaoner.bean;

public class UserInfoBean {
    private static LoginDataBean mLoginData;
    private static UserinfoData userinfoData;

    public static LoginDataBean getmLoginData() {
        return mLoginData;
    }

    public static void setmLoginData(LoginDataBean mLoginData1) {
        mLoginData = mLoginData1;
    }

    public static UserinfoData getUserinfoData() {
        return userinfoData;
    }

    public static void setUserinfoData(UserinfoData userinfoData1) {
        userinfoData = userinfoData1;
    }
}
