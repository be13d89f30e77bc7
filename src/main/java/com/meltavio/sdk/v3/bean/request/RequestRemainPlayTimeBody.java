/*
 * remainPlayTime, a long, and reqType, an int, are primitives, so Gson always writes them, 0 if
 * unset; sdkVersion is a string.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestRemainPlayTimeBody extends BaseRequest {
    private long remainPlayTime;
    private String sdkVersion;
    private int reqType;

    public void setRemainPlayTime(long remainPlayTime) {
        this.remainPlayTime = remainPlayTime;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }
}
