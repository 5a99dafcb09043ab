/*
 * Interstitial ad contract: init with an activity and unit id, then load and show.
 */
package com.sdk.ad;

import android.app.Activity;

public interface InterstitialAdInterface {
    void init(Activity activity, String unitId);

    void initAd();

    void loadAd(String jsCallNativeArg);

    void showAd(String jsCallNativeArg);
}
