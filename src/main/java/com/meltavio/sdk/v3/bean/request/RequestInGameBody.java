package com.meltavio.sdk.v3.bean.request;

public class RequestInGameBody extends BaseRequest {
    private String appid;
    private String deviceId;
    private String channelId;
    private String sversion;
    private String pver;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSversion(String sversion) {
        this.sversion = sversion;
    }

    public void setPver(String pver) {
        this.pver = pver;
    }
}
