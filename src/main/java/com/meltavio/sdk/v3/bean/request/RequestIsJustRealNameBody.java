/*
 * Adds sysVersion, a JSON key distinct from BaseRequest's sversion.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestIsJustRealNameBody extends BaseRequest {
    private String sysVersion;

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }
}
