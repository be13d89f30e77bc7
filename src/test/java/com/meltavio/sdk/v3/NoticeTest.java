/*
 * Drives HandNoticeInit and HandNewNotice on a Robolectric activity against a local SdkServerStub
 * and watches dialogs through ShadowDialog. A click goes to the hand_v3_dialog_content view and is
 * followed by idling the main looper, so work the click posts, such as the next dialog or the
 * callback, has run before the assertions. Showing once per day depends on the AppUtil dates
 * compared with AppUtil.getThisDataTime(). The Recorder cb keeps a string for each callback and
 * its value.
 */
package com.meltavio.sdk.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.meltavio.sdk.library.utils.AppUtil;
import com.meltavio.sdk.v3.nontice.HandNewNotice;
import com.meltavio.sdk.v3.nontice.HandNoticeInit;
import com.meltavio.sdk.v3.nontice.HandV3CouponsDialog;
import com.meltavio.sdk.v3.nontice.HandV3NewNoticeDialog;
import com.meltavio.sdk.v3.nontice.HandV3NoticeDialog;
import com.meltavio.sdk.v3.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.SdkServerStub;

/** The notice and coupon dialogs of HandNoticeInit and the image notice of HandNewNotice. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private SdkServerStub server;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SdkTestSupport.Recorder<String> cb = new SdkTestSupport.Recorder<>();

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void noticeThenCouponThenCallback() {
        server = SdkTestSupport.startServer();
        HandNoticeInit.init(activity, cb);
        SdkTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HandV3NoticeDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        click(notice);
        assertFalse(notice.isShowing());
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(coupon instanceof HandV3CouponsDialog);
        // Creating the coupon dialog stores today as the coupon date, which
        // noDialogWhenOffOrShownToday relies on to hide it.
        assertEquals(AppUtil.getThisDataTime(), AppUtil.getCouponData(activity));
        assertTrue(cb.calls.isEmpty());
        click(coupon);
        assertFalse(coupon.isShowing());
        assertEquals("[success 0]", cb.calls.toString());
        assertEquals("", cb.values.get(0));
    }

    @Test
    public void noDialogWhenOffOrShownToday() {
        server = SdkTestSupport.startServer();
        // First pass: the server returns 0 and 0 for the two notices. Second pass: it returns 1
        // and 1, but both AppUtil dates already hold today. Each pass must call back once, and
        // neither may show a dialog.
        server.setNotices(0, 0);
        HandNoticeInit.init(activity, cb);
        SdkTestSupport.waitFor(() -> cb.calls.size() == 1);
        server.setNotices(1, 1);
        AppUtil.setDataTime(activity, AppUtil.getThisDataTime());
        AppUtil.setCouponData(activity, AppUtil.getThisDataTime());
        HandNoticeInit.init(activity, cb);
        SdkTestSupport.waitFor(() -> cb.calls.size() == 2);
        // ShadowDialog starts empty in each test, so null means no dialog was shown during either
        // pass.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newNoticeShowsOncePerDay() {
        server = SdkTestSupport.startServer();
        HandNewNotice.initNotice(activity, cb);
        // The first call logs one date line and leaves today in AppUtil.getDataTime, and no dialog
        // has been shown at that point.
        SdkTestSupport.waitFor(() -> dateLogs() == 1);
        assertEquals(AppUtil.getThisDataTime(), AppUtil.getDataTime(activity));
        assertNull(ShadowDialog.getLatestDialog());
        HandNewNotice.initNotice(activity, cb);
        SdkTestSupport.waitFor(() -> dateLogs() == 2);
        // The wait of 3.5 s of wall time lets a delayed dialog appear. Across both calls exactly
        // one HandV3NewNoticeDialog must have been shown and still be open, and each call reports
        // success 0.
        long end = System.currentTimeMillis() + 3_500;
        SdkTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog() instanceof HandV3NewNoticeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[success 0, success 0]", cb.calls.toString());
    }

    @Test
    public void newNoticeSkipsFinishedActivity() {
        server = SdkTestSupport.startServer();
        HandNewNotice.initNotice(activity, cb);
        SdkTestSupport.waitFor(() -> cb.calls.size() == 1);
        // Finishing the activity before the delay ends must prevent the dialog, so none exists
        // after 3.5 s.
        activity.finish();
        long end = System.currentTimeMillis() + 3_500;
        SdkTestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverDownStillCallsBack() {
        // With no server, both entry points still report success 0 and show nothing, so the caller
        // continues even when the fetch fails.
        SdkTestSupport.serverDown();
        HandNoticeInit.init(activity, cb);
        HandNewNotice.initNotice(activity, cb);
        SdkTestSupport.waitFor(() -> cb.calls.size() == 2);
        assertEquals("[success 0, success 0]", cb.calls.toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static void click(Dialog dialog) {
        dialog.findViewById(Utils.getIdentifier("hand_v3_dialog_content", "id")).performClick();
        // Runs the main-looper tasks that the click posted, so the next dialog or callback can be
        // seen right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long dateLogs() {
        // Counts log lines under "====" that start with the 日期 prefix. The tests expect one such
        // line per initNotice call.
        return ShadowLog.getLogsForTag("====").stream().filter(l -> l.msg.startsWith("日期")).count();
    }
}
