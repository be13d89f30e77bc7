package com.meltavio.sdk.v3.bean.request;

/**
 * Parent of every flat request body that RequestMapUtils turns into a form map.
 */
public class BaseRequest {
}
