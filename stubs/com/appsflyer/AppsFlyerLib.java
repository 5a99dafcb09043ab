// Stand-in for the AppsFlyer SDK: keeps the key and listener and logs each session start. No
// attribution server is here, so nothing is called back.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener listener;
    private int minTimeBetweenSessions;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setMinTimeBetweenSessions(int seconds) {
        minTimeBetweenSessions = seconds;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        Log.i(TAG, "session started: devKey=" + devKey + " context=" + context.getClass().getSimpleName()
                + " minTimeBetweenSessions=" + minTimeBetweenSessions);
    }
}
