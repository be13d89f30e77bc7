package com.meltavio.sdk.v3.bean.request;

public class RequestLaunchloginBody extends BaseRequest {
    private String appId;
    private String channelId;
    private String deviceId;
    private String sversion;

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
}
