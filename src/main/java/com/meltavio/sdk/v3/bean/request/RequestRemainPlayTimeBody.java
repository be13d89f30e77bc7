package com.meltavio.sdk.v3.bean.request;

public class RequestRemainPlayTimeBody extends BaseRequest {
    private String appId;
    private String channelId;
    private String deviceId;
    private long remainPlayTime;
    private String sdkVersion;
    private String token;
    private int reqType;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRemainPlayTime(long remainPlayTime) {
        this.remainPlayTime = remainPlayTime;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }
}
