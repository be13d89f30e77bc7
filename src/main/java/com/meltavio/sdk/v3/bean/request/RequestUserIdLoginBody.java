/*
 * Login body with mobile and code strings and three ints: integrateWx, loginType and checkType.
 * Being primitives, the ints always appear in the JSON, as 0 when their setters were not called.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestUserIdLoginBody extends BaseRequest {
    private int integrateWx;
    private int loginType;
    private String mobile;
    private int checkType;
    private String code;

    public void setIntegrateWx(int integrateWx) {
        this.integrateWx = integrateWx;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
