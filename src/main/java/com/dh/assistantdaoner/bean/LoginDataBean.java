/*
 * Maps the password login reply. The session and agent id sit two levels down, so data and
 * data.data must both be non-null before they are read. Missing keys give null strings.
 */
package com.dh.assistantdaoner.bean;

/**
 * Password login reply: status, then data.response/response_desc and the session under data.data.
 */
public class LoginDataBean {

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
        private String response_desc;
        private DataBean data;

        public String getResponse() {
            return response;
        }

        public String getResponse_desc() {
            return response_desc;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String sessionid;
            /**
             * Both the session and the agent id stay text; no conversion happens in this class.
             */
            private String agent_id;

            public String getSessionid() {
                return sessionid;
            }

            public String getAgent_id() {
                return agent_id;
            }
        }
    }
}
