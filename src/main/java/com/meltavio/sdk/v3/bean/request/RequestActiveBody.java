/*
 * Request body carrying app and device details, all as strings, on top of BaseRequest's shared
 * fields. Gson uses field names as JSON keys, so appid here and appId in BaseRequest are two
 * separate keys, as are sysversion and BaseRequest's sversion; setting one never fills the other.
 */
package com.meltavio.sdk.v3.bean.request;

public class RequestActiveBody extends BaseRequest {
    private String version;
    private String appid;
    private String brand;
    private String model;
    private String os;
    private String wpi;
    private String hpi;
    private String imei;
    private String imsi;
    private String sysversion;
    /**
     * time is a String, so its format is whatever the caller passes.
     */
    private String time;
    private String androidId;
    private String oaid;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setWpi(String wpi) {
        this.wpi = wpi;
    }

    public void setHpi(String hpi) {
        this.hpi = hpi;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setSysversion(String sysversion) {
        this.sysversion = sysversion;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
