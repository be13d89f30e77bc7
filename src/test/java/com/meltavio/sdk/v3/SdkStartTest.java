/*
 * Checks under Robolectric that the manifest's application is GameApplication and that startup
 * hands the SDK its context and meta-data settings, as seen through both AppUtil and
 * HandV3AppConfig. The second test installs a callback that does nothing, then takes each SDK
 * activity through setup(), which runs create, start and resume, so an exception in any of them
 * fails the test.
 */
package com.meltavio.sdk.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.meltavio.sdk.library.app.GameApplication;
import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.bean.pay.HandPayInfo;
import com.meltavio.sdk.v3.common.HandV3Sdk;
import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.meltavio.sdk.v3.login.HandV3LoginActivity;
import com.meltavio.sdk.v3.login.wxapi.WXEntryActivity;
import com.meltavio.sdk.v3.pay.BelnelorResultActivity;
import com.meltavio.sdk.v3.pay.HandV3PayActivity;
import com.meltavio.sdk.v3.result.ICallBack;
import com.meltavio.sdk.v3.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's GameApplication gives the SDK its context and settings. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    public void applicationGivesContextAndSettings() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(GameApplication.class, app.getClass());
        assertSame(app, Utils.getContext());
        assertEquals("100", AppUtil.getAppid(Utils.getContext()));
        assertEquals("100", HandV3AppConfig.sAppId);
        assertEquals("http://127.0.0.1:8765/", AppUtil.getBaseUrl(app));
    }

    @Test
    public void everyActivityOpens() {
        HandV3Sdk.sCallback = new ICallBack<Bundle>() {
            @Override
            public void onSuccess(int type, Bundle bundle) {
            }

            @Override
            public void onFail(int type, String failMsg) {
            }
        };
        HandPayInfo info = new HandPayInfo();
        // Only the pay activity gets an intent, carrying an empty HandPayInfo under PAY_INFO; the
        // others start with no extras.
        Intent pay = new Intent().putExtra(HandV3PayActivity.PAY_INFO, info);
        assertNotNull(Robolectric.buildActivity(HandV3PayActivity.class, pay).setup().get());
        assertNotNull(Robolectric.buildActivity(WXEntryActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(HandV3LoginActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(BelnelorResultActivity.class).setup().get());
    }
}
