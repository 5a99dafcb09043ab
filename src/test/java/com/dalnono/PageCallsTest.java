/*
 * Covers the smaller page bridge calls: the back key, reload, event reporting, rating, vibration,
 * toast, and callSdk, which runs a static method named in a JSON object. Each test calls the
 * bridge as the page would and checks what the platform shadows recorded or what the page
 * received.
 */
package com.dalnono;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.google.android.play.core.review.ReviewManager;
import com.utils.VibratorTool;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PageCallsTest extends StartedApp {
    /**
     * Static because callSdk only reaches static methods, which have no test instance to write
     * into. It is cleared at the start of its test because it outlives each test instance.
     */
    private static final List<String> sdkCalls = new ArrayList<>();

    public static void withArg(String arg) {
        sdkCalls.add("withArg:" + arg);
    }

    public static void withoutArg() {
        sdkCalls.add("withoutArg");
    }

    @Test
    public void backKeyTellsThePageAndBackPressedFinishes() {
        // onKeyDown returns true for back and sends goLastStepSuccess with empty data, but does
        // not finish the activity. onBackPressed sends the same call and then finishes.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(Collections.singletonList("goLastStepSuccess('')"), pageCalls());

        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("goLastStepSuccess('')", "goLastStepSuccess('')"), pageCalls());
    }

    @Test
    public void reloadGameReloadsTheWebView() {
        // reloadGame must reload the WebView exactly once.
        activity.myWebvieIns.reloadGame();
        assertEquals(1, shadowWebView().getReloadInvocations());
    }

    @Test
    public void eventReportLogsEventsAndSkipsBadJson() {
        // A bare name is logged with value=1, and an object's fields become the event's
        // parameters. Text that is not JSON logs nothing and does not throw.
        page.eventReport("[\"lvl\"]");
        page.eventReport("[\"buy\",{\"item\":\"sword\"}]");
        page.eventReport("not json");
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        assertEquals(Arrays.asList("logEvent: lvl {value=1}", "logEvent: buy {item=sword}"), events);
    }

    @Test
    public void ratingLoadsShowsAndReportsAFailedRequest() {
        page.loadRating();
        idle();
        page.showRating();
        idle();
        // The next review request fails with code -2. The page gets ratingStatus('0'), and the
        // code is logged under tag wfq as rate:-2.
        ReviewManager.failNextRequest(-2);
        page.loadRating();
        idle();
        assertEquals(Arrays.asList("ratingStatus('1')", "ratingFinish('1')", "ratingStatus('0')"), pageCalls());
        assertTrue(ShadowLog.getLogsForTag("wfq").stream().anyMatch(item -> item.msg.equals("rate:-2")));
    }

    @Test
    public void vibratorVibratesWithItsPatternsAndCancels() {
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // A single duration string vibrates once for that many milliseconds, here 200.
        page.vibrator("200");
        assertTrue(vibrator.isVibrating());
        assertEquals(200, vibrator.getMilliseconds());

        VibratorTool.vibrateShort(activity);
        // vibrateShort plays its pattern once (repeat -1), while vibrateLong repeats from index 0
        // until it is cancelled.
        assertArrayEquals(new long[] {100, 10, 100, 1000}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());

        VibratorTool.vibrateLong(activity);
        assertArrayEquals(new long[] {100, 100, 100, 1000}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());

        VibratorTool.cancelVibrate(activity);
        assertTrue(vibrator.isCancelled());
    }

    @Test
    public void toastShowsTheText() {
        page.toast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callSdkRunsStaticMethodsAndIgnoresUnknownOnes() {
        sdkCalls.clear();
        String name = PageCallsTest.class.getName();
        // args becomes the single String argument when the method takes one. An empty args with a
        // no-argument method calls it with none. An unknown class or method is skipped without
        // throwing.
        page.callSdk("{\"className\":\"" + name + "\",\"functionName\":\"withArg\",\"args\":\"x\"}");
        page.callSdk("{\"className\":\"" + name + "\",\"functionName\":\"withoutArg\",\"args\":\"\"}");
        page.callSdk("{\"className\":\"no.Such\",\"functionName\":\"withArg\",\"args\":\"y\"}");
        page.callSdk("{\"className\":\"" + name + "\",\"functionName\":\"noSuch\",\"args\":\"\"}");
        assertEquals(Arrays.asList("withArg:x", "withoutArg"), sdkCalls);

        // callSdk does not run System.clearProperty, even though it is a static method taking one
        // String: the property stays set.
        System.setProperty("callSdkTest", "kept");
        page.callSdk("{\"className\":\"java.lang.System\",\"functionName\":\"clearProperty\",\"args\":\"callSdkTest\"}");
        assertEquals("kept", System.getProperty("callSdkTest"));
    }
}
