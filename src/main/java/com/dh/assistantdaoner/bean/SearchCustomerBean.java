/*
 * Holds the search reply as data, then a list of matching rows. When the reply leaves out data or
 * datas, that level stays null, because no default list is created here.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of myteamcus_search_list: matching merchants by name and id.
 */
public class SearchCustomerBean {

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

            private String man_name;
            /**
             * The id stays text, so leading zeros or long values pass through unchanged.
             */
            private String sys_customer_id;

            public String getMan_name() {
                return man_name;
            }

            public String getSys_customer_id() {
                return sys_customer_id;
            }
        }
    }
}
