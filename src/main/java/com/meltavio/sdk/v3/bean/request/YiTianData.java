/*
 * Standalone holder, not a BaseRequest, of an app key, device ids and an int osType. osType is
 * primitive, so it serializes as 0 when unset; appKey, oaid and androidId use the key names that
 * YiTianUtils.ytData writes.
 */
package com.meltavio.sdk.v3.bean.request;

public class YiTianData {
    private String appKey;
    private int osType;
    private String imei;
    private String oaid;
    private String androidId;
    private String ssDistinctId;
    private String mac;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setSsDistinctId(String ssDistinctId) {
        this.ssDistinctId = ssDistinctId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
