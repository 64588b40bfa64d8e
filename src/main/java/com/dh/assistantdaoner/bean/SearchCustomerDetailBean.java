/*
 * Maps the detail reply as a status-and-response wrapper around a single merchant record, which
 * carries its own list of monthly rows. Fields have no setters, so only reflection fills them, and
 * any absent key keeps its default.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of myteamcus_search_detail: one merchant and its monthly trade amounts (tralist).
 * low_flag 2 marks a silent merchant; standard "10001" one that meets the target.
 */
public class SearchCustomerDetailBean {

    private String status;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String response;
        private DataBean data;

        public String getResponse() {
            return response;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String sys_customer_id;
            private String man_name;
            /**
             * standard is compared as text, so the target marker is the string "10001", not a
             * number.
             */
            private String standard;
            /**
             * Phone and both times are plain text as sent; parsing or formatting is left to the
             * screen that shows them.
             */
            private String man_tel;
            private String create_time;
            private String last_trade_time;
            /**
             * An int, so a reply without low_flag reads as 0 rather than null, which is distinct
             * from the silent value 2.
             */
            private int low_flag;
            /**
             * Null when the reply has no list; otherwise one entry per month.
             */
            private List<TralistBean> tralist;

            public String getSys_customer_id() {
                return sys_customer_id;
            }

            public String getMan_name() {
                return man_name;
            }

            public String getStandard() {
                return standard;
            }

            public String getMan_tel() {
                return man_tel;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getLast_trade_time() {
                return last_trade_time;
            }

            public int getLow_flag() {
                return low_flag;
            }

            public List<TralistBean> getTralist() {
                return tralist;
            }

            public static class TralistBean {

                private String month;
                /**
                 * The amount is text, so a caller must parse it before summing or charting.
                 */
                private String trademoney;

                public String getMonth() {
                    return month;
                }

                public String getTrademoney() {
                    return trademoney;
                }
            }
        }
    }
}
