/*
 * Robolectric tests of HandInit against a local SdkServerStub. init must report success and send
 * the active request, a gameLogNew with tag step1, and a ThinkingAnalytics sdk_active event;
 * without a server it must fail with type 1. The asyncInit and solarEnginer tests count recorded
 * request lines that contain given URL fragments, after polling with waitFor until the expected
 * number has arrived.
 */
package com.meltavio.sdk.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.v3.init.HandInit;
import com.meltavio.sdk.v3.utils.SharedPrefUtils;
import com.meltavio.sdk.v3.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.SdkServerStub;

/** Activation, async activation and attribution events against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HandInitTest {

    private SdkServerStub server;
    /**
     * A thread-safe list, because callbacks may run off the test thread while waitFor reads the
     * list.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    private final SdkResultCallBack callBack = new SdkResultCallBack() {
        @Override
        public void onSuccess(Bundle bundle) {
            results.add("success " + bundle.getString("gameInit"));
        }

        @Override
        public void onFailture(int code, String msg) {
            results.add("fail " + code + " " + msg);
        }
    };

    @After
    public void stopServer() {
        // Tests that call serverDown never assign server, so the field stays null there.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void initActivatesAndReports() {
        server = SdkTestSupport.startServer();
        HandInit.init(callBack);
        SdkTestSupport.waitFor(() -> !results.isEmpty());
        assertEquals("success 初始化完成", results.get(0));
        String active = SdkTestSupport.waitForRequest(server, "api/active");
        assertTrue(active, active.contains("appid=100"));
        String log = SdkTestSupport.waitForRequest(server, "api/gameLogNew");
        assertTrue(log, log.contains("tag=step1"));
        // ThinkingAnalyticsUtils tracks sdk_active only when CacheHandler holds an app id, so this
        // assertion also depends on the test configuration providing one.
        assertTrue(ShadowLog.getLogsForTag("ThinkingAnalytics").get(0).msg.contains("sdk_active"));
    }

    @Test
    public void initFailsWhenServerDown() {
        SdkTestSupport.serverDown();
        HandInit.init(callBack);
        SdkTestSupport.waitFor(() -> !results.isEmpty());
        // Only the prefix is fixed. The rest of the message comes from the failed request.
        assertTrue(results.get(0), results.get(0).startsWith("fail 1 "));
        // The gameLogNew call still happens and fails; that failure shows up only as this log line
        // from UserApkVersion.
        SdkTestSupport.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("gameLogNew onFailure")));
    }

    @Test
    public void asyncInitSendsAndroidIdForZeroOaid() {
        server = SdkTestSupport.startServer();
        // Two calls give two async/active requests. The assertions require that exactly one
        // carries SdkTestSupport.ANDROID_ID as oaid and exactly one carries oaid-42.
        HandInit.asyncInit("00000000-0000-0000-0000-000000000000");
        HandInit.asyncInit("oaid-42");
        SdkTestSupport.waitFor(() -> count("api/async/active") == 2);
        assertEquals(1, count("oaid=" + SdkTestSupport.ANDROID_ID));
        assertEquals(1, count("oaid=oaid-42"));
    }

    @Test
    public void solarEnginerReportsInstallOnce() {
        server = SdkTestSupport.startServer();
        HandInit.solarEnginer("_appStart");
        SdkTestSupport.waitFor(() -> count("eventName=_appStart") == 1);
        HandInit.solarEnginer("_appInstall");
        // The test waits until the stored id is "_appInstall", not just for the request, so that
        // the second install call sees the stored value.
        SdkTestSupport.waitFor(() -> "_appInstall".equals(SharedPrefUtils.getsolarEnginerId(Utils.getContext())));
        HandInit.solarEnginer("_appInstall");
        HandInit.solarEnginer("_appStart");
        HandInit.solarEnginer("_appStart");
        SdkTestSupport.waitFor(() -> count("eventName=_appStart") == 3);
        // Trace: one _appStart gives 1, the first _appInstall is sent and stored, the second is
        // not sent, and two more _appStart give 3. So the install count is 1 while the start count
        // is 3.
        assertEquals(1, count("eventName=_appInstall"));
    }

    private long count(String part) {
        // A substring match, so the fragment "eventName=_appStart" would also match a longer event
        // name that starts with _appStart.
        return server.requests().stream().filter(l -> l.contains(part)).count();
    }
}
