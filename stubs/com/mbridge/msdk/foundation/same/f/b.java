// Stand-in for the Mintegral SDK: its threads. a() runs work off the main thread, d() posts to
// the main thread.
package com.mbridge.msdk.foundation.same.f;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static ExecutorService a() {
        return worker;
    }

    public static Handler d() {
        return main;
    }
}
