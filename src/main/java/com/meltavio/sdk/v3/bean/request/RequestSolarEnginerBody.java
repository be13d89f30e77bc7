/*
 * Pairs an event name with solarEngineData, a string, so structured data goes in pre-serialized
 * and is escaped inside the JSON.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestSolarEnginerBody extends BaseRequest {
    private String eventName;
    private String solarEngineData;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setSolarEngineData(String solarEngineData) {
        this.solarEngineData = solarEngineData;
    }
}
