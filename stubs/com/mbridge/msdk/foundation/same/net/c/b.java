// Stand-in for the Mintegral SDK: one response header.
package com.mbridge.msdk.foundation.same.net.c;

public class b {
    public final String a;
    public final String b;

    public b(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
