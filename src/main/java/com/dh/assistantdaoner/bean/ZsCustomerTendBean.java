/*
 * Maps the direct merchant trend reply into a status, a response code and a list of rows. Each row
 * holds one date key and a count, both as text.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of the new-direct-merchant trend: counts per day (yyyy-MM-dd) or month.
 */
public class ZsCustomerTendBean {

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
             * The count is text and must be parsed before it is charted.
             */
            private String new_per_cus_num;

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public String getNew_per_cus_num() {
                return new_per_cus_num;
            }
        }
    }
}
