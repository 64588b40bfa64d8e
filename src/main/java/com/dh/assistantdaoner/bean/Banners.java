package com.dh.assistantdaoner.bean;

/**
 * One home banner: its image, title and the page it opens.
 */
public class Banners {

    private String img_url;
    private String title;
    private String h5_url;

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getH5_url() {
        return h5_url;
    }
}
