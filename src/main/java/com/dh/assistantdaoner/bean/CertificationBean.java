/*
 * Carries eight string fields between activities by parceling. writeToParcel writes them in a
 * fixed order and the Parcel constructor reads them back in that same order, with CREATOR
 * rebuilding instances on the receiving side. Setters let each screen fill its part of the record.
 */
package com.dh.assistantdaoner.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Real-name details collected by CertificationActivity and handed to ResetLoginPassWordActivity,
 * which adds the passwords and agent id before sending them with nsmrz.
 */
public class CertificationBean implements Parcelable {

    private String bank_card_name;
    private String bank_card_code;
    private String man_id_card;
    private String img1;
    private String img2;
    private String pay_passwd;
    private String passwd;
    private String agent_id;

    /**
     * Empty constructor for building the record step by step through setters before it is
     * parceled.
     */
    public CertificationBean() {
    }

    /**
     * Reads must follow writeToParcel field for field, bank_card_name first and agent_id last.
     * Swapping two lines here would put, for example, the card number into the name field.
     */
    protected CertificationBean(Parcel in) {
        bank_card_name = in.readString();
        bank_card_code = in.readString();
        man_id_card = in.readString();
        img1 = in.readString();
        img2 = in.readString();
        pay_passwd = in.readString();
        passwd = in.readString();
        agent_id = in.readString();
    }

    /**
     * Android finds this field by name to unparcel the class, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<CertificationBean> CREATOR = new Creator<CertificationBean>() {
        @Override
        public CertificationBean createFromParcel(Parcel in) {
            return new CertificationBean(in);
        }

        @Override
        public CertificationBean[] newArray(int size) {
            return new CertificationBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor.
        dest.writeString(bank_card_name);
        dest.writeString(bank_card_code);
        dest.writeString(man_id_card);
        dest.writeString(img1);
        dest.writeString(img2);
        dest.writeString(pay_passwd);
        dest.writeString(passwd);
        dest.writeString(agent_id);
    }

    public String getBank_card_name() {
        return bank_card_name;
    }

    public void setBank_card_name(String bank_card_name) {
        this.bank_card_name = bank_card_name;
    }

    public String getBank_card_code() {
        return bank_card_code;
    }

    public void setBank_card_code(String bank_card_code) {
        this.bank_card_code = bank_card_code;
    }

    public String getMan_id_card() {
        return man_id_card;
    }

    public void setMan_id_card(String man_id_card) {
        this.man_id_card = man_id_card;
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

    public String getPay_passwd() {
        return pay_passwd;
    }

    public void setPay_passwd(String pay_passwd) {
        this.pay_passwd = pay_passwd;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }
}
