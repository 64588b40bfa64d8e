package com.dh.assistantdaoner.bean;

/**
 * Plain JSON reply of the token exchange; the server token, its time and the test key sit in data.
 */
public class TokenBean {

    private com.dh.assistantdaoner.http.responebean.TokenBean data;

    public com.dh.assistantdaoner.http.responebean.TokenBean getData() {
        return data;
    }
}
