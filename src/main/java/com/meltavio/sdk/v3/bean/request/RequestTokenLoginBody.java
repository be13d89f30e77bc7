/*
 * The constructor fills the shared appId and token; there are no own fields.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestTokenLoginBody extends BaseRequest {
    public RequestTokenLoginBody(String appId, String token) {
        setAppId(appId);
        setToken(token);
    }
}
