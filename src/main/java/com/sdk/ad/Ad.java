/*
 * Forwards the script side's ad requests to the banner, interstitial and reward-video singletons.
 * init must run first, because it hands each singleton the activity and its placement id from
 * Constants. Each jsCallNativeArg is passed through unchanged, so the singletons can echo it back
 * in their bridge callbacks.
 */
package com.sdk.ad;

import android.app.Activity;

import com.sdk.ad.topon.BannerAd;
import com.sdk.ad.topon.InterstitialAd;
import com.sdk.ad.topon.RewardVideoAd;
import com.dalnono.Constants;

public class Ad {
    private static final String TAG = "wfq";
    private static Ad _instance;
    private static Activity mContext;

    /**
     * Creates the instance lazily on first use.
     */
    public static Ad getInstance() {

        if (_instance != null) {
            return _instance;
        } else {
            _instance = new Ad();
            return _instance;
        }
    }

    /**
     * Must run before any load or show call, since the singletons keep the activity and id stored
     * here.
     */
    public void init(Activity activity) {
        mContext = activity;
        RewardVideoAd.getInstance().init(mContext, Constants.TOPON_REWARDID);
        BannerAd.getInstance().init(mContext, Constants.TOPON_BANNERID);
        InterstitialAd.getInstance().init(mContext, Constants.TOPON_INTERSTITIALID);
    }



    public void loadRewardAd(String jsCallNativeArg) {
        RewardVideoAd.getInstance().loadAd(jsCallNativeArg);
    }

    public void showRewardAd(String jsCallNativeArg) {
        // Type 5 is the value that makes RewardVideoAd load and then show when no ad is ready yet.
        RewardVideoAd.getInstance().showAd(5, jsCallNativeArg);
    }

    public void loadBannerAd(String jsCallNativeArg) {
        BannerAd.getInstance().loadAd(jsCallNativeArg);
    }

    public void showBannerAd(String jsCallNativeArg) {
        BannerAd.getInstance().showAd(jsCallNativeArg);
    }

    public void hideBannerAd(String jsCallNativeArg) {
        BannerAd.getInstance().hideAd(jsCallNativeArg);
    }

    public void loadInterstitialAd(String jsCallNativeArg) {
        InterstitialAd.getInstance().loadAd(jsCallNativeArg);
    }

    public void showInterstitialAd(String jsCallNativeArg) {
        InterstitialAd.getInstance().showAd(jsCallNativeArg);
    }


    public void loadNativeAd() {

    }

    public void showNativeAd(String jsCallNativeArg) {

    }

    public void loadSplashAd() {

    }

    public void showSplashAd(String jsCallNativeArg) {

    }


}
