/*
 * Login body with its own appid key, distinct from BaseRequest's appId, plus wxAppId, wxAppSecret,
 * a code and refToken, all sent as given.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestWxLoginBody extends BaseRequest {
    private String appid;
    private String wxAppId;
    private String wxAppSecret;
    private String code;
    private String refToken;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRefToken(String refToken) {
        this.refToken = refToken;
    }
}
