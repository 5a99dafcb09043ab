/*
 * A smoke run with no assertions: setup() takes MainActivity through create, start and resume, and
 * then the last URL the WebView loaded is printed.
 */
package com.dalnono;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, MainApplication from the manifest and then MainActivity, and
 * prints the URL its WebView loaded. Run with -Drobolectric.logging=stdout to see the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("WebView loaded: " + shadowOf(MainActivity.mWebView).getLastLoadedUrl());
    }
}
