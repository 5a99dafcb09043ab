// Stand-in for the Mintegral SDK: the base of a network request, with only the members that
// com.mbridge.msdk.splash.f.c calls. No ad server is reached here.
package com.mbridge.msdk.foundation.same.net;

import com.mbridge.msdk.foundation.same.net.a.a_2;
import com.mbridge.msdk.foundation.tools.v;

public abstract class f_2<T> {
    private static final String TAG = "f_2";
    private long responseTime;
    private int frameCount;

    /** The request finished. */
    public void a() {
        v.d(TAG, "finished");
    }

    /** A response arrived. */
    public void a(k<T> response) {
        v.d(TAG, "response: " + (response == null ? null : response.a));
    }

    /** A failure arrived. */
    public abstract void a(a_2 error);

    /** When the successful response was read. */
    public void a(long time) {
        responseTime = time;
    }

    /** How many frames the response held. */
    public void a(int count) {
        frameCount = count;
    }
}
