/*
 * Maps the profile reply into strings plus a long create_time. Status and data.response sit above
 * the profile, so data and data.data must both be present before any profile field is read.
 */
package com.dh.assistantdaoner.bean;

/**
 * Reply of the meNew call: the signed-in agent's profile under data.data.
 */
public class MeinfoBean {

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

            private String photo_url;
            /**
             * A long, so a missing key reads as 0 rather than null, and formatting 0 as a date
             * would show the epoch start.
             */
            private long create_time;
            /**
             * auth_flag is text, so it is compared as a string.
             */
            private String auth_flag;
            private String bank_card_name;
            private String bank_tel;
            private String man_id_card;

            public String getPhoto_url() {
                return photo_url;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getAuth_flag() {
                return auth_flag;
            }

            public String getBank_card_name() {
                return bank_card_name;
            }

            public String getBank_tel() {
                return bank_tel;
            }

            public String getMan_id_card() {
                return man_id_card;
            }
        }
    }
}
