package com.meltavio.sdk.v3.bean.request;

public class RequestSolarEnginerBody extends BaseRequest {
    private String appId;
    private String channelId;
    private String eventName;
    private String solarEngineData;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setSolarEngineData(String solarEngineData) {
        this.solarEngineData = solarEngineData;
    }
}
