/*
 * Pairs an agent id with image data held as a single string; each getter returns its stored value
 * unchanged, or null when unset.
 */
package com.dh.assistantdaoner.bean;

public class UploadproofBean {

    private String agent_id;
    private String imageDataStr;

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getImageDataStr() {
        return imageDataStr;
    }

    public void setImageDataStr(String imageDataStr) {
        this.imageDataStr = imageDataStr;
    }

}
