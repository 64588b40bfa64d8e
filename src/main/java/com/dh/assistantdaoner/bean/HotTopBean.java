package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of getHotTopic: the hot topics in data.datas. create_time is a String because it is
 * passed on as a String extra.
 */
public class HotTopBean {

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
        private List<DataBeans> datas;

        public String getResponse() {
            return response;
        }

        public List<DataBeans> getDatas() {
            return datas;
        }
    }

    public static class DataBeans {

        private String content;
        private String img_url;
        private String title;
        private String create_time;

        public String getContent() {
            return content;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
