/*
 * Wraps one lazily created reward video, passes its events to JSBridge and decides at close time
 * whether the viewer earned the reward. onReward sets isProvideReward, and the close callback
 * turns that into rewardShowSuccess or rewardShowFail("noReward"), resets it, then reloads. showAd
 * with type 5 on an ad that isn't ready sets cacheFailDoLoadAndShow and loads, and the loaded
 * callback then shows the ad.
 */
package com.sdk.ad.topon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.sdk.ad.RewardVideoAdInterface;
import com.sdk.jsb.JSBridge;
import com.dalnono.Constants;

public class RewardVideoAd implements RewardVideoAdInterface {


    private static final String TAG = "wfq";
    private static Activity mContext; // 应用程序的活动上下文
    private static RewardVideoAd _instance; //RewardVideoAd的单例实例
    private static String AdID; // 激励视频广告的ID

    private ATRewardVideoAd mRewardVideoAd; // 激励视频广告的实例

    /**
     * Only passed to reportThirdPart, and it stays 0 in this class.
     */
    private int topOnAdType = 0; //当前广告的TopOn广告类型
    private String jsCallNativeArg = ""; // 从JavaScript到本地代码的回调的参数字符串
    private boolean cacheFailDoLoadAndShow = false; // 标志以指示缓存是否失败并重新加载和显示
    private boolean canShowRewardVideo = false; // 标志以指示是否可以显示奖励视频广告
    private boolean mHasShowDownloadActive = false; // 标志以指示是否显示下载小部件
    /**
     * Set by onReward, then read and reset by the close callback, so it covers a single play.
     */
    private boolean isProvideReward = false; //标记以指示是否提供了奖励


    /**
     * 返回获取RewardVideoAd单例的实例的方法。
     *
     * @return RewardVideoAd的单例实例
     */
    public static RewardVideoAd getInstance() {
        if (_instance != null) {
            return _instance;
        } else {
            _instance = new RewardVideoAd();
            return _instance;
        }
    }


    @Override
    public void init(Activity activity, String unitId) {
        mContext = activity;
        AdID = unitId;
    }

    @Override
    public void initAd() {
        if (mRewardVideoAd == null) {
            // The ad is created once. The listener is attached on each initAd call, which only
            // happens while the ad is still null.
            mRewardVideoAd = new ATRewardVideoAd(mContext, AdID);
        }
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded: 1");
                JSBridge.getInstance().rewardLoadSuccess(jsCallNativeArg);
                //缓存失败
                if (cacheFailDoLoadAndShow) {
                    // Type 100 is not 5, so a still-unready ad cannot start another load here. For
                    // example, showAd(5) on an unready ad sets the flag and loads, then this call
                    // shows the ad and the flag is cleared.
                    showAd(100, jsCallNativeArg);
                    cacheFailDoLoadAndShow = false;
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                // A failed load leaves cacheFailDoLoadAndShow set, so the next successful load
                // still shows the ad.
                JSBridge.getInstance().rewardShowFail("Load：" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayStart: 1");
                JSBridge.getInstance().rewardShowStart(jsCallNativeArg);
                if (entity != null) {
                    Log.e(TAG, "firmId:" + entity.getNetworkFirmId());
                }
                reportThirdPart(topOnAdType, "show");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayEnd: 1");
                JSBridge.getInstance().rewardShowEnd(jsCallNativeArg);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                JSBridge.getInstance().rewardShowFail("play：" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdClosed: 1");
                // Success requires onReward to fire before the close. A close without onReward
                // reports "noReward" instead of the argument.
                if (isProvideReward) {
                    JSBridge.getInstance().rewardShowSuccess(jsCallNativeArg);
                } else {
                    JSBridge.getInstance().rewardShowFail("noReward");
                }
                // 奖励只对本次播放有效
                isProvideReward = false;
    /*
     关闭后重新加载广告
    */
                if (!TextUtils.isEmpty(AdID)) {
                    loadAd(jsCallNativeArg);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayClicked: 1");
                JSBridge.getInstance().rewardShowClicked(jsCallNativeArg);
                reportThirdPart(topOnAdType, "click");
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward: 1");
                // Marks the current play as rewarded, so the close callback reports success.
                isProvideReward = true;
                reportThirdPart(topOnAdType, "complete");
            }

        });
    }


    @Override
    public void loadAd(String jsCallNativeArg) {
        this.jsCallNativeArg = jsCallNativeArg;
        // An ad that has not been created yet is built here before the load.
        if (mRewardVideoAd == null) {
            initAd();
        }
        mRewardVideoAd.load();
    }

    @Override
    public void showAd(int adType, String jsCallNativeArg) {
        this.jsCallNativeArg = jsCallNativeArg;
        // An ad that was never loaded is made here, so that type 5 loads it and then shows it.
        if (mRewardVideoAd == null) {
            initAd();
        }
        // A ready ad is shown whatever the type. An unready ad with any type other than 5 is
        // ignored, with no bridge callback.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(mContext);
        } else {
            if (adType == 5) {
    /*
     重新加载在缓存失败时显示
    */
                if (!TextUtils.isEmpty(AdID)) {
                    // The flag is set before the load, so the loaded callback already sees it when
                    // it fires.
                    cacheFailDoLoadAndShow = true;
                    loadAd(this.jsCallNativeArg);
                }
            }
        }
    }

    /**
     * 第三方事件上报的占位方法，目前只读取 Constants.Open_ADEvent 开关。
     *
     * @param type -广告类型
     * @param event -活动类型，例如“click”、“show”、“complete”。
     */
    private void reportThirdPart(int type, String event) {
        if (Constants.Open_ADEvent) {

        }
    }


}
