package com.dh.assistantdaoner.bean;

/**
 * Reply of the smscode request: status and data.response.
 */
public class SmsCodeBean {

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

        public String getResponse() {
            return response;
        }
    }
}
