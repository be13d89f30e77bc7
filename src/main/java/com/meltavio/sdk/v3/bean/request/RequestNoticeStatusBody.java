/*
 * Adds nothing to BaseRequest; only shared fields that were set get sent.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestNoticeStatusBody extends BaseRequest {
}
