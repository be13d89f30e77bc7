/*
 * Adds one msg string describing a failed login to shared fields.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestLoginfailBody extends BaseRequest {
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
