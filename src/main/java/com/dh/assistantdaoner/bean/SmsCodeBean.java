/*
 * Maps the SMS code reply into a top status plus an inner result code and its description, which
 * can be shown to the user as it stands.
 */
package com.dh.assistantdaoner.bean;

/**
 * Reply of the smscode request: status and data.response/response_desc.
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
        private String response_desc;

        public String getResponse() {
            return response;
        }

        public String getResponse_desc() {
            return response_desc;
        }
    }
}
