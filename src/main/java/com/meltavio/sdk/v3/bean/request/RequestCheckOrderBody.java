/*
 * Identifies an order by changeOrderId and a source string, both sent as text beside the shared
 * fields.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestCheckOrderBody extends BaseRequest {
    private String changeOrderId;
    private String source;

    public void setChangeOrderId(String changeOrderId) {
        this.changeOrderId = changeOrderId;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
