/*
 * Sends name and idCard with sysVersion, a key separate from BaseRequest's sversion, all as plain
 * strings.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestRealNameBody extends BaseRequest {
    private String sysVersion;
    private String idCard;
    private String name;

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }
}
