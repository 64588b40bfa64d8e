/*
 * Status and data.response are plain strings to compare. datas is null when the reply lacks that
 * key, and each entry is a Banners.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of getLunBoTu: the home banners in data.datas.
 */
public class BannerBean {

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
        private List<Banners> datas;

        public String getResponse() {
            return response;
        }

        public List<Banners> getDatas() {
            return datas;
        }
    }
}
