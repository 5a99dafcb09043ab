/*
 * Reward video ad contract: init with an activity and unit id, then load; show also takes an ad
 * type.
 */
package com.sdk.ad;

import android.app.Activity;

public interface RewardVideoAdInterface {
    void init(Activity activity, String unitId);

    void initAd();

    void loadAd(String jsCallNativeArg);

    void showAd(int adType, String jsCallNativeArg);
}
