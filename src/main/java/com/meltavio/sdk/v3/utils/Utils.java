/*
 * Static helpers over the application Context that GameApplication holds. Most of them look up
 * resources by name, so layouts, ids and strings are resolved at runtime in the host app's
 * package.
 */
package com.meltavio.sdk.v3.utils;

import android.content.Context;

import com.meltavio.sdk.library.app.GameApplication;

public class Utils {

    public static Context getContext() {
        return GameApplication.getContext();
    }

    /**
     * A resource id looked up by name in the app's package; 0 when there is none.
     */
    public static int getIdentifier(String name, String type) {
        Context context = getContext();
        // Names are resolved against getPackageName(), so the resources must be present in the
        // host app's package. A 0 returned here and passed on to setContentView, getString or
        // getInt makes those calls throw Resources.NotFoundException.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(int id) {
        return getContext().getString(id);
    }

    public static int getInt(int id) {
        return getContext().getResources().getInteger(id);
    }

    /**
     * Returns its argument, so the check can sit inline inside an assignment or a call.
     */
    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }
}
