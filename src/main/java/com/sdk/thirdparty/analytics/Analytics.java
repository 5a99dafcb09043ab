/*
 * Forwards setup, event tracking and lifecycle calls to the Firebase tracker singleton, which does
 * the actual work. The context is passed through at preInit and init; init must come before event
 * so the tracker has its Firebase instance.
 */
package com.sdk.thirdparty.analytics;

import android.content.Context;

import com.sdk.thirdparty.analytics.fanalytics.FirebaseAnalyticsTracker;

public class Analytics {
    private static Analytics _instance;

    public static Analytics getInstance() {
        if (_instance == null) {
            _instance = new Analytics();
        }

        return _instance;
    }

    private static final String TAG = "wfq";

    /**
     * Stored here only to pass on to the tracker's init.
     */
    private Context mContext;

    /**
     * 预初始化
     * @param context
     */
    public void preInit(Context context) {
        // The tracker's preInit is currently empty, so this call has no effect.
        FirebaseAnalyticsTracker.getInstance().preInit(context);
    }

    /**
     * 初始化
     * @param context
     */
    public void init(Context context) {
        mContext = context;
        FirebaseAnalyticsTracker.getInstance().init(mContext);
    }

    /**
     * 事件埋点
     * @param json
     */
    public void event(String json) {
        // The JSON format is defined by the tracker: an array holding an event name and,
        // optionally, an object of parameters.
        FirebaseAnalyticsTracker.getInstance().event(json);
    }

    /**
     * Activity生命周期方法
     */
    public void onResume() {
        FirebaseAnalyticsTracker.getInstance().onResume();
    }
    public void onPause() {
        FirebaseAnalyticsTracker.getInstance().onPause();
    }
    public void onDestroy() {
        FirebaseAnalyticsTracker.getInstance().onDestroy();
    }

}
