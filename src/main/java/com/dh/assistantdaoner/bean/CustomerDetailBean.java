/*
 * Each merchant row is a set of strings. A caller converts last_trade_time and create_time to
 * numbers before formatting, and compares standard by string equality rather than numerically.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of the direct-merchant lists (all, active, silent). Times are stamps as text;
 * standard "10001" marks a merchant that meets the target.
 */
public class CustomerDetailBean {

    /**
     * No status is mapped; only the presence of data and data.datas tells a caller anything.
     */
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

            private String man_tel;
            private String create_time;
            private String last_trade_time;
            private String lowmonth;
            private String trademoney;
            private String standard;
            private String man_name;
            private String sys_customer_id;

            public String getMan_tel() {
                return man_tel;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getLast_trade_time() {
                return last_trade_time;
            }

            /**
             * lowmonth and trademoney are text, and a missing key gives null, not zero.
             */
            public String getLowmonth() {
                return lowmonth;
            }

            public String getTrademoney() {
                return trademoney;
            }

            public String getStandard() {
                return standard;
            }

            public String getMan_name() {
                return man_name;
            }

            public String getSys_customer_id() {
                return sys_customer_id;
            }
        }
    }
}
