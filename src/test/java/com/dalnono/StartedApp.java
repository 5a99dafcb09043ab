/*
 * Base class for the app tests. Before each test it resets static singletons by reflection, starts
 * MainActivity through Robolectric, and takes the bridge object the page would call. Subclasses
 * drive that bridge, run posted work with idle or idleUntil, and read pageCalls(). Calls to the
 * page arrive as javascript: URLs, so the URL list kept by the PageWebView shadow is where every
 * test reads its results.
 */
package com.dalnono;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sdk.ad.topon.BannerAd;
import com.sdk.ad.topon.InterstitialAd;
import com.sdk.ad.topon.RewardVideoAd;
import com.sdk.jsb.JSBridge;
import com.utils.VibratorTool;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Each test starts the app as Android does and plays the page through the object the WebView
 * registered as myGameWebView. Statics that a new process would clear are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartedApp.PageWebView.class)
public abstract class StartedApp {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected WebView webView;
    protected JSBridge page;

    @Before
    public void startApp() throws Exception {
        // Reflection is needed because these singletons are private static fields. Without
        // clearing them, an earlier test's instances and their state would carry into this one.
        clear(RewardVideoAd.class, "_instance");
        clear(BannerAd.class, "_instance");
        clear(InterstitialAd.class, "_instance");
        clear(GoogleSignIn.class, "lastSignedInAccount");
        // This one is a public static field, so it can be cleared directly.
        VibratorTool.s_vibrator = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = MainActivity.mWebView;
        // The name must match the one MainActivity registers as a javascript interface. The cast
        // lets tests call the bridge methods directly.
        page = (JSBridge) shadowOf(webView).getJavascriptInterface("myGameWebView");
    }

    /**
     * Sets a static field to null. getDeclaredField sees only fields declared on owner itself and
     * throws NoSuchFieldException for any other name.
     */
    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main thread's work until done holds, giving other threads time to post to it. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 400 rounds of 5 ms, about 2 seconds. On timeout it returns without failing,
        // so the caller's own assertions report the problem.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // Sleeping before each drain gives other threads time to post to the main looper.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs only what is already queued on the main looper. Work that other threads post afterwards
     * is missed, which is why idleUntil exists.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected PageWebView shadowWebView() {
        return Shadow.extract(webView);
    }

    /** Every call the page received, as javascript:NAME('data'). */
    protected List<String> pageCalls() {
        List<String> calls = new ArrayList<>();
        for (String url : shadowWebView().urls) {
            // URLs that load pages, such as the game's start URL, are left out.
            if (url.startsWith("javascript:")) {
                calls.add(url.substring("javascript:".length()));
            }
        }
        return calls;
    }

    /** Keeps every URL the WebView loads, not only the last. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        final List<String> urls = new ArrayList<>();
        boolean timersResumed;

        /**
         * Passes the URL through to ShadowWebView so getLastLoadedUrl keeps working.
         */
        @Implementation
        @Override
        protected void loadUrl(String url) {
            urls.add(url);
            super.loadUrl(url);
        }

        /**
         * Records a flag in place of the platform call; AppStartTest checks that flag.
         */
        @Implementation
        protected void resumeTimers() {
            timersResumed = true;
        }
    }
}
