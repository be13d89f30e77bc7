package com.meltavio.sdk.v3.bean.request;

public class RequestBindStatusBody extends BaseRequest {
    private String appId;
    private String sversion;
    private String token;
    private String channelId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSversion(String sversion) {
        this.sversion = sversion;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
