/*
 * Maps each trade row to strings only, so amounts, fees and times come back exactly as the reply
 * spells them and must be parsed before any arithmetic. A missing key leaves its field null.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of the transaction lists (one agent's day, one merchant's range): one row per trade.
 */
public class ChecklsTodayBean {

    /**
     * No status field is mapped, so a caller can only test whether data and data.datas exist.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no datas key.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String trade_type;
            private String possno;
            private String acc_no;
            private String man_name;
            private String sys_trade_no;
            private String user_fee_formula;
            /**
             * total_amt, total_fee_amt, user_tixian_fee and daifu_amt are separate amount strings;
             * none is computed from another in this class.
             */
            private String total_amt;
            private String total_fee_amt;
            private String user_tixian_fee;
            private String daifu_amt;
            private String man_tel;
            /**
             * create_time is text here, unlike the long stamps of MessageBean and MeinfoBean.
             */
            private String create_time;

            public String getTrade_type() {
                return trade_type;
            }

            public String getPossno() {
                return possno;
            }

            public String getAcc_no() {
                return acc_no;
            }

            public String getMan_name() {
                return man_name;
            }

            public String getSys_trade_no() {
                return sys_trade_no;
            }

            public String getUser_fee_formula() {
                return user_fee_formula;
            }

            public String getTotal_amt() {
                return total_amt;
            }

            public String getTotal_fee_amt() {
                return total_fee_amt;
            }

            public String getUser_tixian_fee() {
                return user_tixian_fee;
            }

            public String getDaifu_amt() {
                return daifu_amt;
            }

            public String getMan_tel() {
                return man_tel;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
