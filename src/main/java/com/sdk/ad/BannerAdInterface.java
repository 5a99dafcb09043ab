/*
 * Banner ad contract: init with an activity and unit id, then load, show and hide.
 */
package com.sdk.ad;

import android.app.Activity;

public interface BannerAdInterface {
    void init(Activity activity, String unitId);

    void initAd();

    void loadAd(String jsCallNativeArg);

    void showAd(String jsCallNativeArg);

    void hideAd(String jsCallNativeArg);
}
