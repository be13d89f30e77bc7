package com.meltavio.sdk.v3.library.network.beans;

/**
 * Envelope of the form endpoints. A code other than SUCCESS_CODE is a failure, which BaseObserver
 * hands to onFailure with msg.
 */
public class BaseResponse<T> {
    public static final int SUCCESS_CODE = 200;
    public int code;
    public String msg;
    public T data;
}
