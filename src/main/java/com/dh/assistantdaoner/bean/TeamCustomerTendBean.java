/*
 * Maps the team merchant trend reply into a status, a response code and a list of rows. Each row
 * holds one date key and a count, and both are text.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of the new-team-merchant trend: counts per day (yyyy-MM-dd) or month (yyyy-MM).
 */
public class TeamCustomerTendBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String response;
        private List<DatasBean> datas;

        public String getResponse() {
            return response;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            /**
             * A row fills day or month, depending on the trend that was asked for; the other one
             * stays null.
             */
            private String day;
            private String month;
            /**
             * The count is text, so a chart has to parse it first.
             */
            private String new_cus_num;

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public String getNew_cus_num() {
                return new_cus_num;
            }
        }
    }
}
