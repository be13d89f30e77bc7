/*
 * Checks whether one fixed app package is installed on the device.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class WxUtil {
    private static final String WX_PACKAGE = "com.tencent.mm";

    public static boolean getIsWxInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            // Any returned info means installed; NameNotFoundException means it is not.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
