/*
 * Wraps one lazily created interstitial, passes its events to JSBridge and loads a fresh ad after
 * each close. showAd shows a ready ad at once. Otherwise it sets cacheFailDoLoadAndShow and
 * reloads, and the loaded callback then shows the ad. jsCallNativeArg holds the argument of the
 * latest load or show, and the callbacks echo it.
 */
package com.sdk.ad.topon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.sdk.ad.InterstitialAdInterface;
import com.sdk.jsb.JSBridge;
import com.dalnono.Constants;

public class InterstitialAd implements InterstitialAdInterface {

    private static final String TAG = "wfq";
    private static Activity mContext; // 应用程序的活动上下文
    private static InterstitialAd _instance; // 插页广告单例实例
    private static String AdID; // 插页广告ID
    private ATInterstitial mInterstitialAd; // 插页广告实例
    /**
     * Only passed to reportThirdPart, and it stays 0 in this class.
     */
    private int topOnAdType = 0;  // 插页广告类型
    private String jsCallNativeArg = ""; // 从JavaScript到本地代码的回调的参数字符串
    private boolean cacheFailDoLoadAndShow = false;  // 标志以指示缓存是否失败并重新加载和显示
    private boolean canShowRewardVideo = false; // 标记以指示是否可以显示插页广告
    private boolean mHasShowDownloadActive = false;  // 标志以指示是否显示下载小部件


    /**
     * 返回插页广告的单例实例。
     *
     * @return 插页广告的单例实例
     */
    public static InterstitialAd getInstance() {
        if (_instance != null) {
            return _instance;
        } else {
            _instance = new InterstitialAd();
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
        // The interstitial is created once. initAd is only reached from loadAd while it is still
        // null.
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(mContext, AdID);
        }

        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.e(TAG, "onInterstitialAdLoaded: 1");
                JSBridge.getInstance().interstitialLoadSuccess(jsCallNativeArg);
                // The flag is cleared before showing, so a later reload will not show the ad again
                // by itself.
                if (cacheFailDoLoadAndShow) {
                    cacheFailDoLoadAndShow = false;
                    mInterstitialAd.show(mContext);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed load leaves cacheFailDoLoadAndShow set, so the next successful load
                // still shows the ad.
                JSBridge.getInstance().interstitialShowFail("load：" + adError.getFullErrorInfo());
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdClicked: 1");
                JSBridge.getInstance().interstitialClicked(jsCallNativeArg);
                reportThirdPart(topOnAdType, "click");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdShow: 1");
                JSBridge.getInstance().interstitialShowSuccess(jsCallNativeArg);
                reportThirdPart(topOnAdType, "show");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdClose: 1");
                JSBridge.getInstance().interstitialClose(jsCallNativeArg);
    /*
     关闭后重新加载广告
     */
                if (!TextUtils.isEmpty(AdID)) {
                    // Reloading passes on the last argument, so the next load callbacks report the
                    // same argument.
                    loadAd(jsCallNativeArg);
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                JSBridge.getInstance().interstitialShowFail("show：" + adError.getFullErrorInfo());
            }
        });
    }

    @Override
    public void loadAd(String jsCallNativeArg) {
        this.jsCallNativeArg = jsCallNativeArg;
        if (mInterstitialAd == null) {
            initAd();
        }
        mInterstitialAd.load();
    }

    @Override
    public void showAd(String jsCallNativeArg) {
        this.jsCallNativeArg = jsCallNativeArg;
        // If loadAd has never run, the interstitial does not exist yet and showAd does nothing,
        // with no bridge callback.
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isAdReady()) {
                mInterstitialAd.show(mContext);
            } else {
    /*
     广告未就绪时设置标志并重新加载
    */
                if (!TextUtils.isEmpty(AdID)) {
                    // The loaded callback shows the ad once the reload is done.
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
     * @param event -活动类型，例如“click”、“show”。
     */
    private void reportThirdPart(int type, String event) {
        if (Constants.Open_ADEvent) {

        }
    }


}
