/*
 * Logs an error under the caller's tag; String.valueOf turns a null message into "null".
 */
package com.meltavio.mutisdk.library.utils;

import android.util.Log;

public class MultiLogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
