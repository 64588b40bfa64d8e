/*
 * Holds a user's profile, bank-card, referral and parent-contact details as strings, plus three
 * boolean flags whose getters are named ischange, ischange1 and ischange2. Each accessor stores or
 * returns its field unchanged, except getPhoto_url, which turns a null or empty value into an
 * empty string. toString builds a readable dump of most string fields but leaves out bank_name,
 * login_name and the three flags.
 */
package com.dh.assistantdaoner.bean;

import android.text.TextUtils;

public class UserinfoData {

    /**
     * All string fields start as null and stay so until their setter runs; only the photo_url
     * getter hides that.
     */
    private String img1;
    private String img2;
    private String man_id_card;
    private String bank_card_code;
    private String bank_card_name;
    private String bank_tel;
    private String bank_name;
    private String ref_code;
    private String photo_url;
    private String auth_flag;//认证标记
    private String login_name;

    /**
     * These four contact fields are printed by toString after auth_flag, joined with "," and no
     * following space.
     */
    private String parent_name;
    private String grading;
    private String parent_tel;
    private String fixed_tel;

    /**
     * All three flags default to false, and none of them appears in toString output.
     */
    private boolean ischange;
    private boolean ischange1;
    private boolean ischange2;

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getGrading() {
        return grading;
    }

    public void setGrading(String grading) {
        this.grading = grading;
    }

    public String getParent_tel() {
        return parent_tel;
    }

    public void setParent_tel(String parent_tel) {
        this.parent_tel = parent_tel;
    }

    public String getFixed_tel() {
        return fixed_tel;
    }

    public void setFixed_tel(String fixed_tel) {
        this.fixed_tel = fixed_tel;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getMan_id_card() {
        return man_id_card;
    }

    public void setMan_id_card(String man_id_card) {
        this.man_id_card = man_id_card;
    }

    public String getBank_card_code() {
        return bank_card_code;
    }

    public void setBank_card_code(String bank_card_code) {
        this.bank_card_code = bank_card_code;
    }

    public String getBank_card_name() {
        return bank_card_name;
    }

    public void setBank_card_name(String bank_card_name) {
        this.bank_card_name = bank_card_name;
    }

    public String getBank_tel() {
        return bank_tel;
    }

    public void setBank_tel(String bank_tel) {
        this.bank_tel = bank_tel;
    }

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public String getPhoto_url() {
        // TextUtils.isEmpty is true for both null and "", so an unset or empty photo_url comes
        // back as "" (null becomes "", "a.png" stays "a.png"); the other getters do not do this
        // and can return null.
        return TextUtils.isEmpty(photo_url) ? "" : photo_url;
    }

    /**
     * Stores the raw value, null included; only the getter replaces it with an empty string.
     */
    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getAuth_flag() {
        return auth_flag;
    }

    public void setAuth_flag(String auth_flag) {
        this.auth_flag = auth_flag;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    /**
     * Reads the flag as stored; it stays false until setIschange(true) is called.
     */
    public boolean ischange() {
        return ischange;
    }

    public void setIschange(boolean ischange) {
        this.ischange = ischange;
    }

    public boolean ischange1() {
        return ischange1;
    }

    public void setIschange1(boolean ischange1) {
        this.ischange1 = ischange1;
    }

    public boolean ischange2() {
        return ischange2;
    }

    public void setIschange2(boolean ischange2) {
        this.ischange2 = ischange2;
    }

    @Override
    public String toString() {
        // Reads photo_url directly, not through getPhoto_url, so an unset value prints as null
        // here while the getter returns an empty string. Fields from parent_name onward are joined
        // with "," and no space, unlike the earlier ", " separators.
        return "UserinfoData{" +
                "img1='" + img1 + '\'' +
                ", img2='" + img2 + '\'' +
                ", man_id_card='" + man_id_card + '\'' +
                ", bank_card_code='" + bank_card_code + '\'' +
                ", bank_card_name='" + bank_card_name + '\'' +
                ", bank_tel='" + bank_tel + '\'' +
                ", ref_code='" + ref_code + '\'' +
                ", photo_url='" + photo_url + '\'' +
                ", auth_flag='" + auth_flag + '\'' +
                ",parent_name='" + parent_name + '\'' +
                ",grading='" + grading + '\'' +
                ",parent_tel='" + parent_tel + '\'' +
                ",fixed_tel='" + fixed_tel + '\'' +
                '}';
    }

}
