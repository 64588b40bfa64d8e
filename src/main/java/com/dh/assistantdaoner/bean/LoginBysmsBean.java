/*
 * Reading the session takes three non-null steps, from the object to data to data.data. Each
 * string is null when its key is missing, and the top-level status and data.response can be
 * checked before going deeper.
 */
package com.dh.assistantdaoner.bean;

/**
 * SMS-code login reply (also the automatic SMS login): status, data.response/response_desc and
 * the session, agent and user name under data.data.
 */
public class LoginBysmsBean {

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
            private String agent_id;
            /**
             * Only this login reply carries a username; the password reply stops at agent_id.
             */
            private String username;

            public String getSessionid() {
                return sessionid;
            }

            public String getAgent_id() {
                return agent_id;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
