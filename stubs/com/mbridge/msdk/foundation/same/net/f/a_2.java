// Stand-in for the Mintegral SDK: the text of a network error.
package com.mbridge.msdk.foundation.same.net.f;

public class a_2 {
    public static String a(com.mbridge.msdk.foundation.same.net.a.a_2 error) {
        return error.b != null ? error.b : "network error " + error.a;
    }
}
