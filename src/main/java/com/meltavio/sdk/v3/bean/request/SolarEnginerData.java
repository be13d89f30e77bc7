/*
 * Holds device and session attributes as a Gson-mapped bean: app key, session id, device
 * identifiers, user agent, OS, network, carrier and package name. Callers fill it through setters,
 * and Gson then serializes it to JSON by reading the fields, not the getters. Every field is a
 * String that starts as null. With default settings Gson drops null fields from its output, so any
 * attribute left unset does not appear. The class does no validation or formatting of its own.
 */
package com.meltavio.sdk.v3.bean.request;

import com.sx.http.gson.annotations.Expose;
import com.sx.http.gson.annotations.SerializedName;

public class SolarEnginerData {

    /**
     * SerializedName repeats the field name, so the JSON key stays "_appkey" even if the field is
     * renamed. Expose keeps the field in the output when Gson is set to serialize only annotated
     * fields, and every field here carries it.
     */
    @SerializedName("_appkey")
    @Expose
    private String _appkey;
    @SerializedName("_session_id")
    @Expose
    private String _session_id;
    @SerializedName("_uuid")
    @Expose
    private String _uuid;
    @SerializedName("_imei")
    @Expose
    private String _imei;
    /**
     * Nothing here requires any identifier to be set; under Gson defaults, each is written only if
     * its setter received a non-null value.
     */
    @SerializedName("_gaid")
    @Expose
    private String _gaid;
    @SerializedName("_oaid")
    @Expose
    private String _oaid;
    @SerializedName("_android_id")
    @Expose
    private String _android_id;
    @SerializedName("_ua")
    @Expose
    private String _ua;
    @SerializedName("_manufacturer")
    @Expose
    private String _manufacturer;
    @SerializedName("_platform")
    @Expose
    private String _platform;
    @SerializedName("_os_version")
    @Expose
    private String _os_version;
    @SerializedName("_device_type")
    @Expose
    private String _device_type;
    @SerializedName("_network_type")
    @Expose
    private String _network_type;
    @SerializedName("_carrier")
    @Expose
    private String _carrier;
    @SerializedName("_package_name")
    @Expose
    private String _package_name;

    /**
     * Gson reads the fields directly, so renaming these underscore-style accessors does not change
     * the JSON they produce.
     */
    public String get_appkey() {
        return _appkey;
    }

    /**
     * Setters store the value as given, including null or empty strings, with no trimming or
     * checks.
     */
    public void set_appkey(String _appkey) {
        this._appkey = _appkey;
    }

    public String get_session_id() {
        return _session_id;
    }

    public void set_session_id(String _session_id) {
        this._session_id = _session_id;
    }

    public String get_uuid() {
        return _uuid;
    }

    public void set_uuid(String _uuid) {
        this._uuid = _uuid;
    }

    public String get_imei() {
        return _imei;
    }

    public void set_imei(String _imei) {
        this._imei = _imei;
    }

    public String get_gaid() {
        return _gaid;
    }

    public void set_gaid(String _gaid) {
        this._gaid = _gaid;
    }

    public String get_oaid() {
        return _oaid;
    }

    public void set_oaid(String _oaid) {
        this._oaid = _oaid;
    }

    public String get_android_id() {
        return _android_id;
    }

    public void set_android_id(String _android_id) {
        this._android_id = _android_id;
    }

    public String get_ua() {
        return _ua;
    }

    public void set_ua(String _ua) {
        this._ua = _ua;
    }

    public String get_manufacturer() {
        return _manufacturer;
    }

    public void set_manufacturer(String _manufacturer) {
        this._manufacturer = _manufacturer;
    }

    public String get_platform() {
        return _platform;
    }

    public void set_platform(String _platform) {
        this._platform = _platform;
    }

    public String get_os_version() {
        return _os_version;
    }

    public void set_os_version(String _os_version) {
        this._os_version = _os_version;
    }

    public String get_device_type() {
        return _device_type;
    }

    public void set_device_type(String _device_type) {
        this._device_type = _device_type;
    }

    public String get_network_type() {
        return _network_type;
    }

    public void set_network_type(String _network_type) {
        this._network_type = _network_type;
    }

    public String get_carrier() {
        return _carrier;
    }

    public void set_carrier(String _carrier) {
        this._carrier = _carrier;
    }

    public String get_package_name() {
        return _package_name;
    }

    /**
     * Like the other setters, it overwrites any earlier value, so after repeated calls only the
     * last value remains.
     */
    public void set_package_name(String _package_name) {
        this._package_name = _package_name;
    }
}
