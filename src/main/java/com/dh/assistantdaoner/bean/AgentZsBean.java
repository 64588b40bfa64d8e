package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of tdgla: the agents (name and id) listed on the left of the trend screens.
 */
public class AgentZsBean {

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
