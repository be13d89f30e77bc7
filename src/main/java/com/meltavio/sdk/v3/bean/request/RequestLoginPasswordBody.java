/*
 * Adds a password string, sent exactly as the caller sets it.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestLoginPasswordBody extends BaseRequest {
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
