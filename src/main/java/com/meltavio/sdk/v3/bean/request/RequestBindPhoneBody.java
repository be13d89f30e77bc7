/*
 * Adds a mobile number and its code to BaseRequest's shared fields.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestBindPhoneBody extends BaseRequest {
    private String mobile;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
