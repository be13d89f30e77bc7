/*
 * Reads device facts from Build, the display metrics, and the connectivity and telephony services.
 * The screen size and the operator use the application Context from Utils.getContext(), while the
 * network type uses the Context the caller passes in.
 */
package com.meltavio.sdk.v3.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtils {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * "wifi", "mobile", "other", or "none" when offline.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both fall through to "none",
        // as does a network that exists but is not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any other connected type, such as ethernet, gives "other".
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }

    /**
     * The SIM operator's MCC+MNC code, or "unknown".
     */
    public static String getSubscriptionOperatorType() {
        TelephonyManager manager = (TelephonyManager) Utils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager gives a null operator and no SIM gives an empty one;
        // TextUtils.isEmpty maps both to "unknown".
        String operator = manager == null ? null : manager.getSimOperator();
        return TextUtils.isEmpty(operator) ? "unknown" : operator;
    }
}
