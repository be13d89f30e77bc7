package com.meltavio.sdk.v3.library.network.beans;

/**
 * Envelope of the log endpoints. Unlike BaseResponse it reaches onSuccess whatever code holds.
 */
public class BaseLogResponse<T> {
    public int code;
    public String msg;
    public T data;
}
