/*
 * Reports a payment step as payWay plus current and previous pay states, all strings, beside
 * BaseRequest's shared fields.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestLogPayBody extends BaseRequest {
    private String payWay;
    private String payState;
    private String prePayState;

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setPrePayState(String prePayState) {
        this.prePayState = prePayState;
    }
}
