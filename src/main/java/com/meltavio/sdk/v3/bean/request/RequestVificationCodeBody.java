/*
 * Carries a mobile number and a codeType string beside the shared fields.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestVificationCodeBody extends BaseRequest {
    private String mobile;
    private String codeType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
}
