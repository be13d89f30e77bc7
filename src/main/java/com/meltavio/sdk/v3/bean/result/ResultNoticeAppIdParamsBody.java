/*
 * Gson fills content by reflection; getContent is null if absent.
 */
package com.meltavio.sdk.v3.bean.result;

public class ResultNoticeAppIdParamsBody {
    private String content;

    public String getContent() {
        return content;
    }
}
