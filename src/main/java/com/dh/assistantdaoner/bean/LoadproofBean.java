/*
 * Gives status, a response code with its text, and the proofurl under data. Each string is null
 * when the reply leaves its key out, so proofurl needs a check before it is stored or opened.
 */
package com.dh.assistantdaoner.bean;

/**
 * Plain JSON reply of the signature upload; the stored agreement URL is data.proofurl.
 */
public class LoadproofBean {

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
        private String proofurl;

        public String getResponse() {
            return response;
        }

        public String getResponse_desc() {
            return response_desc;
        }

        public String getProofurl() {
            return proofurl;
        }
    }
}
