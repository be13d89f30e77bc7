package com.meltavio.sdk.library.app;

import android.app.Application;
import android.content.Context;

import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.config.HandV3AppConfig;

/**
 * The game's Application: gives the SDK its context and the app id from the game's settings.
 */
public class GameApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        HandV3AppConfig.sAppId = AppUtil.getAppid(this);
    }

    public static Context getContext() {
        return sContext;
    }
}
