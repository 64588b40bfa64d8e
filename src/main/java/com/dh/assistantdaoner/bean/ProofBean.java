/*
 * Maps the proof reply in three nested levels: status on top, response beside the inner data, and
 * the proof URL innermost. No setters or constructors exist, so only reflection can fill these
 * fields, and any key absent from the reply stays null.
 */
package com.dh.assistantdaoner.bean;

/**
 * Reply of selectProof: the URL of the agent's signed agreement under data.data.
 */
public class ProofBean {

    private String status;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String response;
        private DataBean data;

        public String getResponse() {
            return response;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String proof_url;

            public String getProof_url() {
                return proof_url;
            }
        }
    }
}
