/*
 * Maps the member list reply as data, then a list of rows, one per member. Every field is text,
 * and none is parsed or masked here.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of the direct-team member list: one card per member.
 */
public class ZsteamBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            /**
             * When the photo address is empty or null, the screen has to fall back to a default
             * image itself.
             */
            private String photo_url;
            private String user_name;
            /**
             * Phone, id card and bank card arrive as full text. Any masking for display is up to
             * the screen that shows them.
             */
            private String bank_tel;
            private String man_id_card;
            private String bank_card_code;
            /**
             * The total is text, so it needs parsing before any arithmetic.
             */
            private String total;

            public String getPhoto_url() {
                return photo_url;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getBank_tel() {
                return bank_tel;
            }

            public String getMan_id_card() {
                return man_id_card;
            }

            public String getBank_card_code() {
                return bank_card_code;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
