/*
 * Holds a paged reply as an outer status, message and Datas. Datas carries page size, current
 * page, total page and total size with a response code, description and one DatasBean record.
 * Every value is a String passed through unchanged, so any paging arithmetic needs parsing first.
 * DatasBean is nested directly in WaterDetailsBean rather than in Datas, and its fields have
 * package access, so code in the same package can read them without the getters.
 */
package com.dh.assistantdaoner.bean;

public class WaterDetailsBean {

    private String status;
    private String message;
    /**
     * Null until setData runs, so getData().getDatas() throws NullPointerException if either layer
     * is missing.
     */
    private Datas data;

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

    public Datas getData() {
        return data;
    }

    public void setData(Datas data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own as new WaterDetailsBean.Datas() and attached with
     * setData.
     */
    public static class Datas {

        /**
         * Paging values are strings; for example, total_size "45" and page_size "10" each need
         * Integer.parseInt before any division, and parseInt throws NumberFormatException on null
         * or non-numeric text.
         */
        private String page_size;
        /**
         * Spelled currnt_page, and its accessors follow that spelling as getCurrnt_page and
         * setCurrnt_page.
         */
        private String currnt_page;
        /**
         * Stored as given; nothing here checks it against total_size and page_size.
         */
        private String total_page;
        private String total_size;
        /**
         * A response code and description inside Datas, separate from the outer status and
         * message; nothing ties the two pairs together.
         */
        private String response;
        private String response_desc;
        /**
         * A single DatasBean, not a list, so this layer holds at most one record despite the
         * paging fields beside it.
         */
        private DatasBean datas;

        public String getPage_size() {
            return page_size;
        }

        public void setPage_size(String page_size) {
            this.page_size = page_size;
        }

        public String getCurrnt_page() {
            return currnt_page;
        }

        public void setCurrnt_page(String currnt_page) {
            this.currnt_page = currnt_page;
        }

        public String getTotal_page() {
            return total_page;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        public String getTotal_size() {
            return total_size;
        }

        public void setTotal_size(String total_size) {
            this.total_size = total_size;
        }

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

        public DatasBean getDatas() {
            return datas;
        }

        public void setDatas(DatasBean datas) {
            this.datas = datas;
        }

    }

    /**
     * Static and a direct member of WaterDetailsBean, so it is referenced as
     * WaterDetailsBean.DatasBean, even though Datas is the class that holds one.
     */
    public static class DatasBean {

        /**
         * These fields have no access modifier, so classes in this package can read or write them
         * directly and bypass the setters; each is a String and null until set.
         */
        String id;
        String ref_customer_id;
        String agents;
        String sys_customer_id;
        String ref_agent_id;
        /**
         * Kept as raw text; this class maps no value to a meaning and accepts any string.
         */
        String trade_type;
        String possno;
        String acc_no;
        String cardno;
        String sys_trade_no;
        String man_tel;
        String man_name;
        String result;
        /**
         * Fee and amount values are strings; adding "1.50" and "1.00" with + concatenates to
         * "1.501.00", so convert each to a number before doing arithmetic.
         */
        String user_fee_formula;
        String user_tixian_fee;
        String total_amt;
        String total_fee_amt;
        String daifu_amt;
        /**
         * Times are stored as received strings, with no parsing, format or ordering check between
         * create_time and update_time.
         */
        String create_time;
        String update_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRef_customer_id() {
            return ref_customer_id;
        }

        public void setRef_customer_id(String ref_customer_id) {
            this.ref_customer_id = ref_customer_id;
        }

        public String getAgents() {
            return agents;
        }

        public void setAgents(String agents) {
            this.agents = agents;
        }

        public String getSys_customer_id() {
            return sys_customer_id;
        }

        public void setSys_customer_id(String sys_customer_id) {
            this.sys_customer_id = sys_customer_id;
        }

        public String getRef_agent_id() {
            return ref_agent_id;
        }

        public void setRef_agent_id(String ref_agent_id) {
            this.ref_agent_id = ref_agent_id;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }

        public String getPossno() {
            return possno;
        }

        public void setPossno(String possno) {
            this.possno = possno;
        }

        public String getAcc_no() {
            return acc_no;
        }

        public void setAcc_no(String acc_no) {
            this.acc_no = acc_no;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getSys_trade_no() {
            return sys_trade_no;
        }

        public void setSys_trade_no(String sys_trade_no) {
            this.sys_trade_no = sys_trade_no;
        }

        public String getMan_tel() {
            return man_tel;
        }

        public void setMan_tel(String man_tel) {
            this.man_tel = man_tel;
        }

        public String getMan_name() {
            return man_name;
        }

        public void setMan_name(String man_name) {
            this.man_name = man_name;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getUser_fee_formula() {
            return user_fee_formula;
        }

        public void setUser_fee_formula(String user_fee_formula) {
            this.user_fee_formula = user_fee_formula;
        }

        public String getUser_tixian_fee() {
            return user_tixian_fee;
        }

        public void setUser_tixian_fee(String user_tixian_fee) {
            this.user_tixian_fee = user_tixian_fee;
        }

        public String getTotal_amt() {
            return total_amt;
        }

        public void setTotal_amt(String total_amt) {
            this.total_amt = total_amt;
        }

        public String getTotal_fee_amt() {
            return total_fee_amt;
        }

        public void setTotal_fee_amt(String total_fee_amt) {
            this.total_fee_amt = total_fee_amt;
        }

        public String getDaifu_amt() {
            return daifu_amt;
        }

        public void setDaifu_amt(String daifu_amt) {
            this.daifu_amt = daifu_amt;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        /**
         * Like every setter in this record, it stores the value as given, null included, with no
         * validation.
         */
        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
