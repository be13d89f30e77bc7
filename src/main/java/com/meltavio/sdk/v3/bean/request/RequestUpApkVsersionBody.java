/*
 * Reports the apk version and the SDK version as two strings beside the shared fields.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestUpApkVsersionBody extends BaseRequest {
    private String apkVersion;
    private String sdkVersion;

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
