/*
 * Drives WXEntryActivity with SendAuth responses delivered the way WeChat delivers them, against
 * the local server stub started before and stopped after each test. Rx computation timers are
 * redirected to a TestScheduler, so they fire only when a test advances it, while main-looper
 * delays run through idleFor. The tests cover a code login, its closing dialog and a refused reuse
 * of the code, switching accounts from that dialog, and cancel, refusal and foreign intents, which
 * each finish the activity.
 */
package com.meltavio.sdk.v3;

import static com.meltavio.sdk.v3.SdkTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.meltavio.sdk.v3.login.HandV3LoginActivity;
import com.meltavio.sdk.v3.login.wxapi.WXEntryActivity;
import com.meltavio.sdk.v3.utils.Utils;
import com.sx.rxjava.plugins.RxJavaPlugins;
import com.sx.rxjava.schedulers.TestScheduler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.SdkServerStub;

/** WXEntryActivity given WeChat's auth response; Rx timers run on a TestScheduler. */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest {

    private SdkServerStub server;
    private final TestScheduler timer = new TestScheduler();

    @Before
    public void start() {
        server = startServer();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
    }

    @After
    public void stop() {
        // The reset gives later test classes the real schedulers back.
        RxJavaPlugins.reset();
        server.stop();
    }

    private static WXEntryActivity open(int errCode, String code) {
        var resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return openWxEntry(resp);
    }

    /**
     * Waits for the first game callback, requires it to be the only one and a type-1 success, and
     * returns the latest dialog, which is the logging-in dialog.
     */
    private static Dialog loggedIn(Recorder<Bundle> game) {
        waitFor(() -> !game.calls.isEmpty());
        assertEquals("[success 1]", game.calls.toString());
        return ShadowDialog.getLatestDialog();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void codeLogsInThenClosesAndIsNotReusable() {
        var game = recordGameCallback();
        var activity = open(0, "wx-code-1");
        var dialog = loggedIn(game);
        var line = waitForRequest(server, "api/wxlogin");
        // The trailing comma keeps code=wx-code-1 from also matching a longer code such as
        // wx-code-10; the app id is the one in the sendresp string that openWxEntry sends.
        assertTrue(line, line.contains("code=wx-code-1,") && line.contains("wxAppId=wx0123456789abcdef"));
        var user = game.values.get(0);
        assertEquals("10001 wx_10001", HandV3AppConfig.sUserId + " " + HandV3AppConfig.sUserName);
        assertEquals(List.of(HandV3AppConfig.sToken, "10001", "wx_10001"),
                List.of(user.getString("token"), user.getString("userId"), user.getString("userName")));
        TextView name = dialog.findViewById(Utils.getIdentifier("hand_v3_logging_in_account", "id"));
        assertEquals("wx_10001", name.getText().toString());
        assertTrue(dialog.isShowing() && !activity.isFinishing());
        // The dialog closes and the activity finishes only after the main looper advances 1500 ms,
        // so that delay is a main-looper post, not an Rx timer.
        idle(1500);
        assertTrue(!dialog.isShowing() && activity.isFinishing());

        // A second login with the same code reaches the game as a type-1 failure with the message
        // code already used, and the activity still finishes.
        var again = open(0, "wx-code-1");
        waitFor(() -> game.calls.size() == 2);
        assertEquals("fail 1 code already used", game.calls.get(1));
        assertTrue(again.isFinishing());
    }

    @Test
    public void switchAccountOpensLogin() {
        // Static state outlives a test, so the flag is cleared before the switch click that must
        // set it.
        HandV3AppConfig.sIsChangeAccount = false;
        var game = recordGameCallback();
        var activity = open(0, "wx-code-2");
        var dialog = loggedIn(game);
        dialog.findViewById(Utils.getIdentifier("hand_v3_logging_in_switch", "id")).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(HandV3AppConfig.sIsChangeAccount);
        var login = shadowOf(activity).getNextStartedActivity();
        assertEquals(HandV3LoginActivity.class.getName(), login.getComponent().getClassName());
        var key = Utils.getString(Utils.getIdentifier("hand_v3_handler_start_fragment_key_show", "string"));
        assertEquals(200, login.getIntExtra(key, 0));
        // After a switch, neither 1500 ms of main-looper time nor 2 s of Rx time finishes the
        // activity.
        idle(1500);
        assertFalse(activity.isFinishing());
        timer.advanceTimeBy(2, TimeUnit.SECONDS);
        idle(0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelRefusalAndForeignIntentFinish() {
        var game = recordGameCallback();
        assertTrue(open(-2, null).isFinishing());
        var log = waitForRequest(server, "api/gameLogNew");
        assertTrue(log, log.contains("tag=step4") && log.contains("取消登录"));
        assertTrue(open(-4, null).isFinishing());
        assertEquals(List.of("fail 1 取消登陆", "fail 1 登录失败"), game.calls);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
    }
}
