package com.meltavio.sdk.v3.base;

/**
 * Envelope of the JSON-body endpoints: errCode 0 is success. It reaches onSuccess whatever errCode
 * holds, so callers read errCode themselves.
 */
public class BaseLogApiResponse<T> {
    public int errCode;
    public String errMsg;
    public T data;
}
