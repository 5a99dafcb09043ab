// Stand-in for the Mintegral SDK: a parsed response (a) with its network response (c).
package com.mbridge.msdk.foundation.same.net;

public class k<T> {
    public final T a;
    public final com.mbridge.msdk.foundation.same.net.c.c c;

    public k(T a, com.mbridge.msdk.foundation.same.net.c.c c) {
        this.a = a;
        this.c = c;
    }
}
