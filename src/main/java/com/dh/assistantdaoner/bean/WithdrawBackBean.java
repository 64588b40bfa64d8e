/*
 * Maps the order query reply into a code and a single record with card, amount and arrival text.
 * All of these are strings, and none is parsed here.
 */
package com.dh.assistantdaoner.bean;

/**
 * Reply of queryOrder: the card, amount and expected arrival of a withdrawal.
 */
public class WithdrawBackBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cardNo;
        /**
         * The amount is text and must be parsed before it is used in a calculation.
         */
        private String pay;
        private String describe;

        public String getCardNo() {
            return cardNo;
        }

        public String getPay() {
            return pay;
        }

        public String getDescribe() {
            return describe;
        }
    }
}
