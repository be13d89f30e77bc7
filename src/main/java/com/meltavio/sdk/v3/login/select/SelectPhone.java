package com.meltavio.sdk.v3.login.select;

/**
 * A phone account remembered on this device (SharedPrefUtils.putSelectBean).
 */
public class SelectPhone {
    private String mobile;

    public SelectPhone(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
