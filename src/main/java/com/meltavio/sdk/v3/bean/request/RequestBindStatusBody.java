/*
 * Declares no fields; only BaseRequest values that callers set reach the JSON.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestBindStatusBody extends BaseRequest {
}
