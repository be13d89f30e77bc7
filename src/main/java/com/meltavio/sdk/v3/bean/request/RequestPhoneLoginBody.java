/*
 * Mobile login body: mobile and code strings plus integrateWx and loginType ints. Being
 * primitives, the ints are always written to the JSON, as 0 when never set.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestPhoneLoginBody extends BaseRequest {
    private int integrateWx;
    private String mobile;
    private String code;
    private int loginType;

    public void setIntegrateWx(int integrateWx) {
        this.integrateWx = integrateWx;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
