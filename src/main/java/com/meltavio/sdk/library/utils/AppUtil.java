/*
 * Reads the game's settings from application meta-data and keeps two int dates in a private
 * SharedPreferences file. Every settings getter goes through getMetaString, which turns a missing
 * bundle, key or package into ""; getMetaInt then maps "" to 0 and parses anything else.
 * getSEAppKey and getYtAppKey use GameApplication's static context, so they need its onCreate to
 * have run.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.meltavio.sdk.library.app.GameApplication;
import com.meltavio.sdk.library.config.DeviceConfig;
import com.meltavio.sdk.v3.config.HandV3AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The game's settings, read from the application's meta-data in its manifest, and the stored date
 * values of the notice and coupon dialogs.
 */
public class AppUtil {
    /**
     * One file holds both dates under the two keys below; renaming a key loses the value stored
     * under it.
     */
    private static final String DATE_PREFS = "hand_v3_date";
    private static final String NOTICE_DATE = "notice_date";
    private static final String COUPON_DATE = "coupon_date";

    public static String getAppid(Context context) {
        return getMetaString(context, "HAND_APPID");
    }

    public static String getAppKey(Context context) {
        return getMetaString(context, "HAND_APPKEY");
    }

    public static String getChannelId(Context context) {
        return getMetaString(context, "HAND_CHANNELID");
    }

    public static String getBaseUrl(Context context) {
        return getMetaString(context, "HAND_BASE_URL");
    }

    public static String getWxid(Context context) {
        return getMetaString(context, "HAND_WX_APPID");
    }

    public static String getWxKey(Context context) {
        return getMetaString(context, "HAND_WX_APPKEY");
    }

    public static int getHasAlipay(Context context) {
        return getMetaInt(context, "HAND_HAS_ALIPAY");
    }

    public static int getIsUseWxSdk(Context context) {
        return getMetaInt(context, "HAND_USE_WX_SDK");
    }

    /**
     * DataRecordWorker treats only exactly 1 as on; an absent key gives 0, so recording stays off.
     */
    public static int getIsDoOpenDataRecord(Context context) {
        return getMetaInt(context, "HAND_DATA_RECORD");
    }

    public static String getDataRecordTrackingAppid(Context context) {
        return getMetaString(context, "HAND_TRACKING_APPID");
    }

    /**
     * Before GameApplication.onCreate the static context is null and getMetaString throws on it.
     */
    public static String getSEAppKey() {
        return getMetaString(GameApplication.getContext(), "HAND_SE_APPKEY");
    }

    public static String getYtAppKey() {
        return getMetaString(GameApplication.getContext(), "HAND_YT_APPKEY");
    }

    /**
     * The login token of the current user.
     */
    public static String getToken(Context context) {
        return HandV3AppConfig.sToken;
    }

    /**
     * The device id: the OAID, all zeros until one is known.
     */
    public static String getNewDeviceId(Context context) {
        return DeviceConfig.getUnionDeviceId();
    }

    public static String getAppVersion(Context context) {
        // A missing package gives "" here and 0 in getVersionCode instead of an exception.
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Today as an int such as 20261217.
     */
    public static int getThisDataTime() {
        // The fixed locale keeps the digits ASCII so parseInt can read them; yyyyMMdd ints grow in
        // calendar order, so a later day compares larger.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
    }

    public static int getDataTime(Context context) {
        // Returns 0 when nothing was stored, which is below any value getThisDataTime returns.
        return context.getSharedPreferences(DATE_PREFS, Context.MODE_PRIVATE).getInt(NOTICE_DATE, 0);
    }

    public static void setDataTime(Context context, int dataTime) {
        // apply updates memory at once and writes to disk in the background, so the next read
        // already sees the value.
        context.getSharedPreferences(DATE_PREFS, Context.MODE_PRIVATE).edit().putInt(NOTICE_DATE, dataTime).apply();
    }

    public static int getCouponData(Context context) {
        return context.getSharedPreferences(DATE_PREFS, Context.MODE_PRIVATE).getInt(COUPON_DATE, 0);
    }

    public static void setCouponData(Context context, int couponData) {
        context.getSharedPreferences(DATE_PREFS, Context.MODE_PRIVATE).edit().putInt(COUPON_DATE, couponData).apply();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * aapt stores a number-like value as an int, so every value is read as an object.
     */
    public static String getMetaString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // An Integer 42 becomes "42" and a Boolean true becomes "true"; an absent key gives ""
            // rather than null.
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package also yields "", indistinguishable from an unset key.
            return "";
        }
    }

    private static int getMetaInt(Context context, String key) {
        String value = getMetaString(context, key);
        // A non-empty value must be a plain integer; text such as "yes" makes parseInt throw
        // NumberFormatException.
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
