/*
 * vfToken is set only by the constructor; integrateWx, an int, is always written, as 0 if unset;
 * new_deviceId is a key apart from deviceId.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestPhoneAuthBody extends BaseRequest {
    private String vfToken;
    private int integrateWx;
    private String new_deviceId;

    public RequestPhoneAuthBody(String vfToken) {
        this.vfToken = vfToken;
    }

    public void setIntegrateWx(int integrateWx) {
        this.integrateWx = integrateWx;
    }

    public void setNew_deviceId(String new_deviceId) {
        this.new_deviceId = new_deviceId;
    }
}
