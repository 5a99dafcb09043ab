/*
 * Checks what MainActivity sets up at start (the game URL with its channel, the bridge object and
 * keep-screen-on) and that pause and destroy reach the WebView.
 */
package com.dalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.sdk.jsb.JSBridge;

import org.junit.Test;

public class AppStartTest extends StartedApp {

    @Test
    public void startLoadsTheGameWithTheBridge() {
        assertEquals("http://localhost:8080/index.html", Constants.GAME_URL);
        // The loaded URL is GAME_URL with GAME_CHANNEL=google appended as a query parameter.
        assertEquals("http://localhost:8080/index.html?GAME_CHANNEL=google", shadowWebView().urls.get(0));
        assertSame(JSBridge.getInstance(), page);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void lifecycleResumesPausesAndDestroysTheWebView() {
        assertTrue(shadowWebView().wasOnResumeCalled());
        assertTrue(shadowWebView().timersResumed);
        assertFalse(shadowWebView().wasOnPauseCalled());

        controller.pause();
        assertTrue(shadowWebView().wasOnPauseCalled());

        // After stop and destroy, the WebView is detached from its parent and destroyed, and the
        // static MainActivity.mWebView is null.
        controller.stop().destroy();
        assertNull(webView.getParent());
        assertTrue(shadowWebView().wasDestroyCalled());
        assertNull(MainActivity.mWebView);
    }
}
