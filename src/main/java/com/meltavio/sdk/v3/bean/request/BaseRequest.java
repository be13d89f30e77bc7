package com.meltavio.sdk.v3.bean.request;

/**
 * Parent of every flat request body. Holds the fields that many bodies share; Gson writes a
 * field only when its setter was called.
 */
public class BaseRequest {
    private String appId;
    private String channelId;
    private String deviceId;
    private String sversion;
    private String token;
    private String userId;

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

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
