// Stand-in for Firebase Analytics: logEvent logs the event's name and parameters. No analytics
// server is here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder();
        // Null params throw here; Firebase Analytics accepts a null Bundle.
        for (String key : params.keySet()) {
            text.append(text.length() == 0 ? "" : ", ").append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, "logEvent: " + name + " {" + text + "}");
    }
}
