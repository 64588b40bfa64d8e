package com.dh.assistantdaoner.bean;

/**
 * Reply of the map-code call: data.oneCode is "0" when the direct-merchant list asks for the ID digits.
 */
public class CodeBean {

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
        private String oneCode;

        public String getResponse() {
            return response;
        }

        public String getOneCode() {
            return oneCode;
        }
    }
}
