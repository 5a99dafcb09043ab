// Stand-in for the Mintegral SDK: a network response with its headers (d).
package com.mbridge.msdk.foundation.same.net.c;

import java.util.List;

public class c {
    public final List<b> d;

    public c(List<b> d) {
        this.d = d;
    }
}
