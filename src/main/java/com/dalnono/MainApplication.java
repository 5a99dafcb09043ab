/*
 * Runs process-level startup before any activity. It reads "appConfig" into Constants, starts the
 * TopOn ad SDK with the configured id and key, and gives TFRes the application context. It then
 * creates the shared preferences store, pre-initializes analytics and starts AppsFlyer.
 * Constants.init must come first because both SDK setups read its fields. TFRes.conR must be set
 * before any TFRes nested class is first touched.
 */
package com.dalnono;

import android.app.Application;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.sdk.thirdparty.analytics.Analytics;
import com.utils.TFSpStore;

import java.util.Map;

public class MainApplication extends Application {
    private static final String TAG = "wfq";
    /**
     * Created once in onCreate and null before then.
     */
    public static TFSpStore tfSpStore = null;

    @Override
    public void onCreate() {
        super.onCreate();
        Constants.init(this, "appConfig");
        initTopOnAD(Constants.TOPON_APPID, Constants.TOPON_APPKEY);
        TFRes.conR = this;
        tfSpStore = new TFSpStore(this);

        Analytics.getInstance().preInit(this);
        initAppsflyer();

    }

    /**
     * 初始化TopOn广告
     */
    private void initTopOnAD(String ATSDKAPPID, String ATSDKAPPKEY) {
        Log.e(TAG, "initTTAD: 初始化TopOn广告");
        ATSDK.setNetworkLogDebug(false);
        Log.e(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());
        // 集成检测
        ATSDK.integrationChecking(getApplicationContext());
        ATSDK.init(getApplicationContext(), ATSDKAPPID, ATSDKAPPKEY);
    }

    /**
     * appsflyer 初始化
     */
    private void initAppsflyer() {
        Log.e(TAG, "initAppsflyer");

        // Only the two failure callbacks log anything. The conversion-success and app-open
        // callbacks ignore their data.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {

            }

            @Override
            public void onConversionDataFail(String s) {
                Log.e(TAG, "appsflyer_error getting conversion data: " + s);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
            }

            @Override
            public void onAttributionFailure(String s) {
                Log.e(TAG, "appsflyer_error onAttributionFailure : " + s);
            }
        };
        final AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();

        // A zero minimum lets every start count as a session with no required gap.
        appsFlyer.setMinTimeBetweenSessions(0);
        appsFlyer.init(Constants.AF_DEV_KEY, conversionListener, this);
        appsFlyer.start(this);
    }
}
