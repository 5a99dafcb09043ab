// Stand-in for the Mintegral SDK: a network error with its code (a) and message (b).
package com.mbridge.msdk.foundation.same.net.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
