/*
 * Maps the withdrawal history reply, which carries code, status and message on top and a list of
 * entries. Each entry keeps its amount, times and card as text, just as the server sent them.
 */
package com.dh.assistantdaoner.bean;

import java.util.List;

/**
 * Reply of yueDetail: the withdrawal history. A DataDTO also travels between screens as JSON;
 * its status is "0" pending, "1" done, anything else failed. Times are stamps as text.
 */
public class WithDrawListBean {

    /**
     * Both code and status sit on top; which one signals success is decided by the screen reading
     * them.
     */
    private String code;
    private String status;
    private String message;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String pay;
        private String orderId;
        private String createTime;
        /**
         * Compared as text, so "0" and "1" are the only values with their own meaning, and any
         * other value, including null, falls into failed.
         */
        private String status;
        private String describe;
        private String updateTime;
        private String payArrive;
        /**
         * The card number arrives as text and is shown as sent.
         */
        private String cardNo;

        public String getPay() {
            return pay;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getDescribe() {
            return describe;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getPayArrive() {
            return payArrive;
        }

        public String getCardNo() {
            return cardNo;
        }
    }
}
