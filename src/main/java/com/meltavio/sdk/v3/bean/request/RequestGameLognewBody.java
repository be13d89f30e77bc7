/*
 * A log entry of tag and content strings, added to BaseRequest's shared fields.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestGameLognewBody extends BaseRequest {
    private String tag;
    private String content;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
