/*
 * Carries a mobile number, a new password and a code as plain strings; the body stores the
 * password exactly as given.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestForgetPasswrodBody extends BaseRequest {
    private String mobile;
    private String newPassword;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
