/*
 * Maps the leaderboard reply as status plus ranked rows. Rank is not a field, so it follows from
 * list order alone.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of the monthly leaderboard: ranked rows with photo, name and count.
 */
public class WindCloudCustomerBean {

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

            private String photo_url;
            private String user_name;
            /**
             * The count is text; sorting or comparing rows needs it parsed first, or "9" sorts
             * after "10".
             */
            private String num;

            public String getPhoto_url() {
                return photo_url;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
