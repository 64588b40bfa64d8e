/*
 * Holds the focus-topic reply. datas is null when the key is absent and may hold no elements, so
 * reading the first entry needs both checks. Each entry gives only an image URL and a subtitle.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of getFocusTopic: the focus headline is the first element of data.datas.
 */
public class FocusTopBean {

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

            private String img_url;
            private String vice_title;

            public String getImg_url() {
                return img_url;
            }

            public String getVice_title() {
                return vice_title;
            }
        }
    }
}
