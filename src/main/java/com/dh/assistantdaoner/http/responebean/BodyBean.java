package com.dh.assistantdaoner.http.responebean;

/**
 * Base of the response beans in this package: the status and message every reply carries.
 */
public class BodyBean {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
