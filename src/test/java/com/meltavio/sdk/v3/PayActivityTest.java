/*
 * Exercises HandV3PayActivity: the cashier URL it loads, its progress bar and back key, every
 * method of the "fee" JavaScript interface, and its WebViewClient URL overrides. Each test opens
 * the activity with a HandPayInfo of money 6, object obj1, server s1 and pay type 1. It grabs the
 * WebView and the registered "fee" object and calls the bridge methods directly, as the page
 * would. Game callbacks arrive in the Recorder game as strings such as "fail 2 msg"; every outcome
 * these tests check is reported to the game through the fail path with type 2.
 */
package com.meltavio.sdk.v3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.meltavio.sdk.v3.bean.pay.HandPayInfo;
import com.meltavio.sdk.v3.config.HandV3AppConfig;
import com.meltavio.sdk.v3.login.wxapi.WXEntryActivity;
import com.meltavio.sdk.v3.pay.AliPayCheckResultUtils;
import com.meltavio.sdk.v3.pay.BelnelorResultActivity;
import com.meltavio.sdk.v3.pay.HandV3PayActivity;
import com.meltavio.sdk.v3.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.unionpay.UPPayAssistEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The cashier screen HandV3PayActivity, its "fee" bridge and WebViewClient. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private SdkTestSupport.Recorder<Bundle> game;
    private HandV3PayActivity activity;
    private WebView web;
    private HandV3PayActivity.WebviewJavascriptInterface fee;

    @Before
    public void openCashier() {
        game = SdkTestSupport.recordGameCallback();
        activity = open("60钻石");
    }

    @After
    public void resetConfig() {
        HandV3AppConfig.sToken = HandV3AppConfig.sUserId = null;
        HandV3AppConfig.payWay = "1";
        HandV3AppConfig.handPayOrder = "";
        HandV3AppConfig.isResultStatus = "0";
    }

    /**
     * Builds a new activity on each call and points web and fee at it. Earlier activities stay
     * alive, but the fields no longer reach them, so later bridge calls act on the newest cashier
     * only.
     */
    private HandV3PayActivity open(String goodName) {
        HandPayInfo info = new HandPayInfo();
        info.setMoney(6);
        info.setObject("obj1");
        info.setServerId("s1");
        info.setNoLogin(1);
        info.setGoodName(goodName);
        info.setPayType(1);
        HandV3PayActivity a = Robolectric.buildActivity(HandV3PayActivity.class,
                new Intent().putExtra(HandV3PayActivity.PAY_INFO, info)).setup().get();
        web = a.findViewById(Utils.getIdentifier("hand_v3_pay_wv", "id"));
        // The interface is fetched under the name "fee", the name the page uses to call the
        // bridge.
        fee = (HandV3PayActivity.WebviewJavascriptInterface) shadowOf(web).getJavascriptInterface("fee");
        return a;
    }

    /**
     * Returns the raw, undecoded value of the first pair whose name matches, or null when there is
     * none. For example, "u?a=1&b=2" with name b gives "2". Without a '?', indexOf gives -1 and
     * parsing starts at index 0.
     */
    private static String param(String url, String name) {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    @Test
    public void loadsCashierUrlShowsProgressAndBackCancels() {
        String url = shadowOf(web).getLastLoadedUrl();
        // Not logged in and with no HAND_YT_APPKEY set, the URL has no yitian_data.
        // balanceRecharge is 0 for the good name 60钻石.
        assertTrue(url, url.startsWith(activity.URL + "?appid=100&"));
        assertNull(param(url, "yitian_data"));
        assertEquals("0", param(url, "balanceRecharge"));

        // Reopens the cashier with a token, a user id, a HAND_YT_APPKEY and a fixed ANDROID_ID.
        // The next URL must carry all of them, with balanceRecharge 1 for the good name 手心币充值.
        HandV3AppConfig.sToken = "tok1";
        HandV3AppConfig.sUserId = "u1";
        SdkTestSupport.setSetting("HAND_YT_APPKEY", "yt_key");
        String id = SdkTestSupport.ANDROID_ID;
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        activity = open("手心币充值");
        url = shadowOf(web).getLastLoadedUrl();
        // These are name and value pairs, checked two at a time; the name doubles as the assertion
        // message.
        String[] expected = {"deviceId", id, "token", "tok1", "sversion", "3.0.0", "appVersion", "1.0",
                "money", "6", "object", "obj1", "sid", "s1", "hasAlipay", "1", "noLogin", "1", "channelId", "1",
                "proName", "手心币充值", "userId", "u1", "balanceRecharge", "1", "headerType", "pay"};
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i], expected[i + 1], param(url, expected[i]));
        }
        // The tracking and yitian JSON both reuse ANDROID_ID: for imei and androidid here, and for
        // oaid and androidId below.
        assertEquals("{\"track_appid\":\"track_demo\",\"track_imei\":\"" + id + "\",\"track_androidid\":\"" + id + "\"}",
                param(url, "trackData"));
        assertTrue(param(url, "solarEngine_data").startsWith("{\"_appkey\":\"se_demo_key\","));
        assertEquals("{\"appKey\":\"yt_key\",\"oaid\":\"" + id + "\",\"androidId\":\"" + id + "\"}",
                param(url, "yitian_data"));

        View pb = activity.findViewById(Utils.getIdentifier("hand_v3_pay_pb", "id"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // onPageStarted makes the progress bar VISIBLE and onPageFinished sets it to GONE, not
        // INVISIBLE.
        client.onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, pb.getVisibility());
        client.onPageFinished(web, url);
        assertEquals(View.GONE, pb.getVisibility());

        // Only KEYCODE_BACK is consumed. It reports the cancel message with type 2 and finishes
        // the cashier, while other keys return false and change nothing.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(List.of("fail 2 取消支付"), game.calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alipayUnpaidThenPaid() {
        // With no PayTask result set, alipay counts as unpaid. It reports the cancel message,
        // calls payResult('-1') in the page, sets payWay to "1" and keeps the cashier open.
        fee.alipay("order=1");
        SdkTestSupport.waitFor(() -> !game.calls.isEmpty());
        assertEquals(List.of("fail 2 取消支付"), game.calls);
        assertEquals("payResult('-1')", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("1", HandV3AppConfig.payWay);
        assertFalse(activity.isFinishing());

        // A result with status 9000 and a trade response makes alipayWap call payResult('1') and
        // close the cashier, but the game still gets fail 2 支付失败.
        PayTask.setNextResult(Map.of("resultStatus", "9000",
                "result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"o1\",\"total_amount\":\"1.00\"}}"));
        fee.alipayWap("order=2");
        SdkTestSupport.waitFor(() -> game.calls.size() == 2);
        assertEquals("fail 2 支付失败", game.calls.get(1));
        assertEquals("payResult('1')", shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alipayStatusMessages() {
        // Each row holds a resultStatus and the message the game receives when result is not JSON.
        // With an unparseable result, 9000 gets the same message as 6004 and 8000.
        String[][] table = {{"5000", "支付重复请求"}, {"6001", "取消支付"}, {"6002", "网络连接出错"},
                {"6004", "支付可能出错，支付结果以服务器端为准"}, {"4000", "支付失败"},
                {"8000", "支付可能出错，支付结果以服务器端为准"}, {"9000", "支付可能出错，支付结果以服务器端为准"}};
        for (String[] row : table) {
            game.calls.clear();
            // checkAliPayResult returns false for every row and reports on its own; it never
            // finishes the activity.
            assertFalse(AliPayCheckResultUtils.checkAliPayResult(Map.of("resultStatus", row[0], "result", "not json")));
            assertEquals(row[0], List.of("fail 2 " + row[1]), game.calls);
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ipaynowRepayAndUrlOverrides() {
        String cashier = shadowOf(web).getLastLoadedUrl();
        // Before any ipaynow call, rePay leaves the cashier URL as the last loaded URL.
        fee.rePay("x");
        shadowOf(getMainLooper()).idle();
        assertEquals(cashier, shadowOf(web).getLastLoadedUrl());
        // ipaynow loads the given URL through the main looper and sets payWay to "2".
        fee.ipaynow("https://ipaynow.example/h5?o=1");
        shadowOf(getMainLooper()).idle();
        assertEquals("https://ipaynow.example/h5?o=1", shadowOf(web).getLastLoadedUrl());
        assertEquals("2", HandV3AppConfig.payWay);
        web.loadUrl("about:blank");
        // Even after the page moved to about:blank, rePay loads the URL that ipaynow set, not the
        // cashier URL and not the current page.
        fee.rePay("x");
        shadowOf(getMainLooper()).idle();
        assertEquals("https://ipaynow.example/h5?o=1", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?p=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请安装微信或者升级新版微信2", ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(web, "alipay://platformapi/startapp"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("alipay://platformapi/startapp"), out.getData());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wx);
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?p=1"));
        assertEquals("weixin://wap/pay?p=1", shadowOf(activity).getNextStartedActivity().getDataString());

        assertFalse(client.shouldOverrideUrlLoading(web, "https://wx.example/pay"));
        assertEquals("https://wx.example/pay", shadowOf(web).getLastLoadedUrl());
        assertEquals(Map.of("Referer", "https://auth.example"), shadowOf(web).getLastAdditionalHttpHeaders());
    }

    /**
     * Each row holds a pay_result value, the message the game gets, and whether the cashier
     * finishes. cancel keeps it open; fail and success close it, and all three report fail with
     * type 2.
     */
    @Test
    public void unionPayResults() {
        String[][] table = {{"cancel", "取消支付", "false"}, {"fail", "支付失败", "true"}, {"success", "支付成功！", "true"}};
        for (String[] row : table) {
            // A new cashier for each row, so finishing in one row does not affect the next.
            HandV3PayActivity a = open("g");
            game.calls.clear();
            fee.unionPay("tn1");
            shadowOf(getMainLooper()).idle();
            // unionPay starts its activity through the main looper, with
            // UPPayAssistEx.REQUEST_CODE and the order number in the tn extra.
            IntentForResult up = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(UPPayAssistEx.REQUEST_CODE, up.requestCode);
            assertEquals("tn1", up.intent.getStringExtra("tn"));
            shadowOf(a).receiveResult(up.intent, Activity.RESULT_OK, new Intent().putExtra("pay_result", row[0]));
            assertEquals(row[0], List.of("fail 2 " + row[1]), game.calls);
            assertEquals(row[0], Boolean.parseBoolean(row[2]), a.isFinishing());
        }
    }

    @Test
    public void miniProgramThenWeChatResponseClosesCashier() {
        // JumpMiniProgram goes through the SDK. In this environment the SDK logs that sendReq
        // failed the signature check, so no activity starts and the game hears nothing yet.
        fee.JumpMiniProgram("gh_0123", "pages/pay?o=1", 0);
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.equals("sendReq failed for wechat app signature check failed")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(game.calls.isEmpty());

        // The cashier closes from outside. A WXEntryActivity given a launch response whose extMsg
        // has paid 0 finishes itself, reports fail 2 支付失败 and finishes the cashier.
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"paid\":0}";
        WXEntryActivity entry = SdkTestSupport.openWxEntry(resp);
        assertTrue(entry.isFinishing());
        assertEquals(List.of("fail 2 支付失败"), game.calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void belnelorResultClosesCashier() {
        // alipayBelnelor starts BelnelorResultActivity with the intent checked here.
        fee.alipayBelnelor("mpay=1");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BelnelorResultActivity.class.getName(), intent.getComponent().getClassName());
        // The result activity finishes as soon as it is set up, and it reports the failure and
        // closes the cashier too.
        BelnelorResultActivity result = Robolectric.buildActivity(BelnelorResultActivity.class, intent).setup().get();
        assertTrue(result.isFinishing());
        assertEquals(List.of("fail 2 支付失败"), game.calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bridgeOrderHtmlCloseAndCheck() {
        // checkOrderForm only stores the order number in HandV3AppConfig.handPayOrder.
        fee.checkOrderForm("ord1");
        assertEquals("ord1", HandV3AppConfig.handPayOrder);
        fee.loadHtml("<p>pay</p>");
        assertEquals("<p>pay</p>", shadowOf(web).getLastLoadData().data);
        // checkWx with 0 reports failure but leaves the cashier open; okSetting closes it without
        // a callback.
        fee.checkWx(0, "o1", "s1", "1.00");
        assertEquals(List.of("fail 2 支付失败"), game.calls);
        assertFalse(activity.isFinishing());
        fee.okSetting();
        assertTrue(activity.isFinishing());
        // Each open repoints fee, so okPay(0) and dialogClose act on the newest cashier and close
        // it.
        HandV3PayActivity a = open("g");
        fee.okPay(0);
        assertTrue(a.isFinishing());
        a = open("g");
        fee.dialogClose();
        assertTrue(a.isFinishing());
        // Only checkWx and dialogClose reached the game: the failure from checkWx and then the
        // cancel from dialogClose. okSetting and okPay(0) closed the cashier without a callback.
        assertEquals(List.of("fail 2 支付失败", "fail 2 取消支付"), game.calls);
    }
}
