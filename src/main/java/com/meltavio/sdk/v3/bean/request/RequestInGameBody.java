/*
 * Adds appid and pver; appid is a JSON key separate from BaseRequest's appId.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestInGameBody extends BaseRequest {
    private String appid;
    private String pver;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPver(String pver) {
        this.pver = pver;
    }
}
