/*
 * Holds a reply in three layers: an outer status, message and DataBean; a DataBean with its own
 * response code, description and a DataInfo; and a DataInfo made only of string fields. DataBean
 * and DataInfo are inner, non-static classes, so each instance belongs to an enclosing
 * VersionInfoBean and must be created through one, as in outer.new DataInfo(). No accessor
 * converts or checks any value.
 */
package com.dh.assistantdaoner.bean;

public class VersionInfoBean {
    private String status;
    private String message;

    /**
     * Null until setData runs, so getData().getData() throws NullPointerException when either
     * layer is unset.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not static, so outside an instance of VersionInfoBean a plain new DataBean() does not
     * compile; an enclosing object is always required.
     */
    public class DataBean {

        private String response;
        private String response_desc;
        /**
         * Refers to the sibling inner class DataInfo, not a class nested inside DataBean, and is
         * null until setData is called.
         */
        private DataInfo data;

        public String getResponse() {
            return response;
        }

        public void setResponse(String response) {
            this.response = response;
        }

        public String getResponse_desc() {
            return response_desc;
        }

        public void setResponse_desc(String response_desc) {
            this.response_desc = response_desc;
        }

        public DataInfo getData() {
            return data;
        }

        public void setData(DataInfo data) {
            this.data = data;
        }
    }

    /**
     * Also an inner class of VersionInfoBean rather than of DataBean, so its enclosing instance is
     * the outer bean even when it is reached through DataBean.
     */
    public class DataInfo {

        private String a_u_id;
        private String a_u_appkey;
        /**
         * Version codes are kept as strings; compare them as numbers only after parsing, because
         * string order puts "10" before "9".
         */
        private String a_u_appversioncode;
        /**
         * Held as a string, so callers test it by string comparison rather than as a boolean; this
         * class does not restrict its values.
         */
        private String a_u_isforced;
        private String a_u_title;
        private String a_u_upgradedes;
        /**
         * Stored as text with no parsing or format check.
         */
        private String a_u_promttime;
        private String a_u_showpage;
        private String a_u_lastversioncode;
        private String a_u_apkname;

        public String getA_u_id() {
            return a_u_id;
        }

        public void setA_u_id(String a_u_id) {
            this.a_u_id = a_u_id;
        }

        public String getA_u_appkey() {
            return a_u_appkey;
        }

        public void setA_u_appkey(String a_u_appkey) {
            this.a_u_appkey = a_u_appkey;
        }

        public String getA_u_appversioncode() {
            return a_u_appversioncode;
        }

        public void setA_u_appversioncode(String a_u_appversioncode) {
            this.a_u_appversioncode = a_u_appversioncode;
        }

        public String getA_u_isforced() {
            return a_u_isforced;
        }

        public void setA_u_isforced(String a_u_isforced) {
            this.a_u_isforced = a_u_isforced;
        }

        public String getA_u_title() {
            return a_u_title;
        }

        public void setA_u_title(String a_u_title) {
            this.a_u_title = a_u_title;
        }

        public String getA_u_upgradedes() {
            return a_u_upgradedes;
        }

        public void setA_u_upgradedes(String a_u_upgradedes) {
            this.a_u_upgradedes = a_u_upgradedes;
        }

        public String getA_u_promttime() {
            return a_u_promttime;
        }

        public void setA_u_promttime(String a_u_promttime) {
            this.a_u_promttime = a_u_promttime;
        }

        public String getA_u_showpage() {
            return a_u_showpage;
        }

        public void setA_u_showpage(String a_u_showpage) {
            this.a_u_showpage = a_u_showpage;
        }

        public String getA_u_lastversioncode() {
            return a_u_lastversioncode;
        }

        public void setA_u_lastversioncode(String a_u_lastversioncode) {
            this.a_u_lastversioncode = a_u_lastversioncode;
        }

        /**
         * Stores the name as given; as with the other fields, null is accepted and returned
         * unchanged by the getter.
         */
        public void setA_u_apkname(String a_u_apkname) {
            this.a_u_apkname = a_u_apkname;
        }

        public String getA_u_apkname() {

            return a_u_apkname;
        }
    }

}
