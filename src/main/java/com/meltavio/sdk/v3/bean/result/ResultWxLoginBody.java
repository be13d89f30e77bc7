/*
 * Gson fills token, userId and userName from the response; each getter returns null when its key
 * is absent.
 */
package com.meltavio.sdk.v3.bean.result;

public class ResultWxLoginBody {
    private String token;
    private String userId;
    private String userName;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
