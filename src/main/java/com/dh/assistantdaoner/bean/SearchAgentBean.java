/*
 * Holds the search reply as data, then a list of rows. Nothing here supplies an empty list, so a
 * reply without data or datas leaves that level null and a caller has to check both.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of the agent search (tdgl): matching agents by name and id.
 */
public class SearchAgentBean {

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
             * Both name and id are kept as text, exactly as sent.
             */
            private String user_name;
            private String id;

            public String getUser_name() {
                return user_name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
