package com.meltavio.sdk.v3.bean.request;

public class RequestTokenLoginBody extends BaseRequest {
    private String appId;
    private String token;

    public RequestTokenLoginBody(String appId, String token) {
        this.appId = appId;
        this.token = token;
    }
}
