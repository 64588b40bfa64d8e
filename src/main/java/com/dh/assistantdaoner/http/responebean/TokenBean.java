/*
 * Plain holder for three string fields of a token reply: an encrypted server token, a time value
 * and tt. It extends BodyBean, with setters and getters and no logic.
 */
package com.dh.assistantdaoner.http.responebean;

public class TokenBean extends BodyBean {
    private String token_servie;
    private String time;
    private String tt;

    public void setTt(String tt) {
        this.tt = tt;
    }

    public void setToken_servie(String token_servie) {
        this.token_servie = token_servie;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTt() {
        return tt;
    }

    public String getToken_servie() {
        return token_servie;
    }

    public String getTime() {
        return time;
    }
}
