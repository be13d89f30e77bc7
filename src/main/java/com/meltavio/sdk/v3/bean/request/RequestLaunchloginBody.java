/*
 * No fields of its own; the JSON carries just the shared ones set.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestLaunchloginBody extends BaseRequest {
}
