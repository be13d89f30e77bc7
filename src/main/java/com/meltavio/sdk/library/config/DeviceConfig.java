/*
 * Static lookups of device and SDK facts: the Android id from secure settings, the OS release and
 * model from Build, a constant SDK version, and a device id held in a non-final static field.
 */
package com.meltavio.sdk.library.config;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceConfig {
    private static final String SDK_VERSION = "3.0.0";
    private static String sUnionDeviceId = "00000000-0000-0000-0000-000000000000";

    /**
     * Needs a non-null context; the value is read on each call and never cached.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getSysversion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The OAID; the all-zero id until one is known.
     */
    public static String getUnionDeviceId() {
        return sUnionDeviceId;
    }
}
