/*
 * Maps the message list. Each entry has a title, HTML content and a long creation stamp, and datas
 * stays null when the reply has no such key.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of getMessage: messages with an HTML content and a creation stamp in milliseconds.
 */
public class MessageBean {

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

            private String title;
            private String content;
            /**
             * Milliseconds as a long; a missing key gives 0, not null, so every message has a
             * stamp to format.
             */
            private long create_time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }
        }
    }
}
