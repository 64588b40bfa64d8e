/*
 * Maps the new-agent trend reply into a status, a response code and a list of rows, each holding
 * one date key and a count as text.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of the new-agent trend: new agents per day (yyyyMMdd) or month (yyyyMM).
 */
public class ZsteamAddBean {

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
             * A row fills day or month, depending on the period asked for; the unused one stays
             * null.
             */
            private String day;
            private String month;
            /**
             * The count is text and has to be parsed before use.
             */
            private String new_age_num;

            public String getDay() {
                return day;
            }

            public String getMonth() {
                return month;
            }

            public String getNew_age_num() {
                return new_age_num;
            }
        }
    }
}
