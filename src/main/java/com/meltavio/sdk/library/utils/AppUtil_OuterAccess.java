/*
 * Public pass-throughs: an MD5 hex digest and the game's HAND_APPKEY and HAND_APPID settings, each
 * "" when unset.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;

public class AppUtil_OuterAccess {
    public static String Md5(String text) {
        return MD5.toMD5(text);
    }

    public static String getHmAppKey(Context context) {
        return AppUtil.getAppKey(context);
    }

    public static String getHmAppid(Context context) {
        return AppUtil.getAppid(context);
    }
}
