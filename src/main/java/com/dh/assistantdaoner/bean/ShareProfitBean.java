/*
 * Maps the profit reply as status plus a list of monthly rows. The rows keep the server's order,
 * so a newest-first display depends on the reply already being sorted.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of getapprofitlist: profit share per month (yyyyMM), newest first.
 */
public class ShareProfitBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String month;
            /**
             * The amount is text and must be parsed before any arithmetic.
             */
            private String fenrum_amt;

            public String getMonth() {
                return month;
            }

            public String getFenrum_amt() {
                return fenrum_amt;
            }
        }
    }
}
