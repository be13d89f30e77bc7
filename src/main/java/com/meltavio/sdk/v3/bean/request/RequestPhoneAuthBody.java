package com.meltavio.sdk.v3.bean.request;

public class RequestPhoneAuthBody extends BaseRequest {
    private String vfToken;
    private String appId;
    private String channelId;
    private String deviceId;
    private String sversion;
    private int integrateWx;
    private String new_deviceId;

    public RequestPhoneAuthBody(String vfToken) {
        this.vfToken = vfToken;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSversion(String sversion) {
        this.sversion = sversion;
    }

    public void setIntegrateWx(int integrateWx) {
        this.integrateWx = integrateWx;
    }

    public void setNew_deviceId(String new_deviceId) {
        this.new_deviceId = new_deviceId;
    }
}
