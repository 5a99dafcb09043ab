// Stand-in for the TopOn (AnyThink) ads SDK: no ad network is reached here. Only what the app calls.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";
    private static boolean networkLogDebug;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integrationChecking: " + context.getPackageName());
    }

    public static void init(Context context, String appId, String appKey) {
        // Only logs; TopOn's init starts the SDK with the app id and key.
        Log.i(TAG, "init: appId=" + appId + " networkLogDebug=" + networkLogDebug);
    }
}
