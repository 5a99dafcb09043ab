/*
 * Contract for an analytics backend: two setup steps, event logging from a JSON string, and hooks
 * for the Activity lifecycle.
 */
package com.sdk.thirdparty.analytics;

import android.content.Context;

public interface AnalyticsInterface {
    /**
     * 预初始化
     * @param context
     */
    void preInit(Context context);

    /**
     * 初始化
     * @param context
     */
    void init(Context context);

    /**
     * 事件埋点
     * @param json
     */
    void event(String json);

    /**
     * Activity生命周期方法
     */
    void onResume();
    void onPause();
    void onDestroy();
}
