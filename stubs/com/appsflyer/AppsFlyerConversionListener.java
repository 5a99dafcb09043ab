// Stand-in for the AppsFlyer SDK: attribution callbacks. No attribution server is here.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> map);

    void onConversionDataFail(String s);

    void onAppOpenAttribution(Map<String, String> map);

    void onAttributionFailure(String s);
}
