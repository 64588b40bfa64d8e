package com.dh.assistantdaoner.bean;

/**
 * Reply of preUpBank: the card holder's bank name and ID number shown before a card change.
 */
public class ChangeBankPreBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bankName;
        private String idNo;

        public String getBankName() {
            return bankName;
        }

        public String getIdNo() {
            return idNo;
        }
    }
}
