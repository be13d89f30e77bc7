package com.meltavio.sdk.v3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.meltavio.sdk.v3.common.HandV3Sdk;
import com.meltavio.sdk.v3.login.wxapi.WXEntryActivity;
import com.meltavio.sdk.v3.result.ICallBack;
import com.meltavio.sdk.v3.utils.Utils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import server.SdkServerStub;

/** Shared test helpers: the server stand-in on a free port, settings, waiting, a recording callback. */
public final class SdkTestSupport {

    private SdkTestSupport() {
    }

    /** The Android ID a device gives (Robolectric gives none). */
    public static final String ANDROID_ID = "a1b2c3d4e5f60708";

    /**
     * Gives the device its Android ID, starts the server stand-in on a free port of 127.0.0.1 and
     * points HAND_BASE_URL at it.
     */
    public static SdkServerStub startServer() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        SdkServerStub server = SdkServerStub.start(0);
        setSetting("HAND_BASE_URL", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Points HAND_BASE_URL at a port where nothing listens. */
    public static void serverDown() {
        SdkServerStub server = SdkServerStub.start(0);
        server.stop();
        setSetting("HAND_BASE_URL", "http://127.0.0.1:" + server.port() + "/");
    }

    /** Changes one of the game's settings (application meta-data); null removes it. */
    public static void setSetting(String key, String value) {
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(Utils.getContext().getPackageName()).applicationInfo.metaData;
        if (value == null) {
            metaData.remove(key);
        } else {
            metaData.putString(key, value);
        }
    }

    /** Runs the main looper (clock included) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the server stand-in has printed a line starting with the given path. */
    public static String waitForRequest(SdkServerStub server, String path) {
        String[] found = new String[1];
        waitFor(() -> {
            for (String line : server.requests()) {
                if (line.startsWith(path + " ")) {
                    found[0] = line;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** WXEntryActivity started with a response as WeChat sends it (BUILD-NOTES.md). */
    public static WXEntryActivity openWxEntry(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=wx0123456789abcdef";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** An ICallBack that records each call as "success type value" or "fail type message". */
    public static class Recorder<T> implements ICallBack<T> {
        public final List<String> calls = new CopyOnWriteArrayList<>();
        public final List<T> values = new CopyOnWriteArrayList<>();

        @Override
        public void onSuccess(int type, T t) {
            calls.add("success " + type);
            if (t != null) {
                values.add(t);
            }
        }

        @Override
        public void onFail(int type, String failMsg) {
            calls.add("fail " + type + " " + failMsg);
        }
    }

    /** Installs a recorder as the game's callback, HandV3Sdk.sCallback. */
    public static Recorder<Bundle> recordGameCallback() {
        Recorder<Bundle> recorder = new Recorder<>();
        HandV3Sdk.sCallback = recorder;
        return recorder;
    }
}
