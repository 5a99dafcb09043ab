/*
 * Keeps one banner view pinned to the bottom of the activity's frame layout and passes its events
 * to JSBridge. init stores the activity and placement id. loadAd and showAd build the view through
 * initAd when none exists, and hideAd only acts on an existing view. Every callback reports the
 * jsCallNativeArg from the most recent load, show or hide call. View changes are posted to the UI
 * thread with runOnUiThread, so they happen after the calling method has returned.
 */
package com.sdk.ad.topon;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.sdk.ad.BannerAdInterface;
import com.sdk.jsb.JSBridge;
import com.dalnono.MainActivity;

public class BannerAd implements BannerAdInterface {

    private static final String TAG = "wfq"; // 日志标签
    private static BannerAd _instance; // 横幅广告的单例实例
    private static Activity mContext; // 应用程序的活动上下文
    private static String AdID; // 横幅广告的ID
    private ATBannerView mBannerView; // Advertisement的横幅广告视图
    private String jsCallNativeArg = ""; // 从JavaScript到本地代码的回调的参数字符串

    /**
     * 返回横幅广告的单例实例。
     *
     * @return 横幅广告的单例实例
     */
    public static BannerAd getInstance() {
        // Creates the instance lazily on first use.
        if (_instance != null) {
            return _instance;
        } else {
            _instance = new BannerAd();
            return _instance;
        }
    }

    @Override
    public void init(Activity activity, String unitId) {
        // Must be called before initAd, which reads both statics.
        mContext = activity;
        AdID = unitId;
    }


    /**
     * 获取应用程序资源，例如字符串、dimens和绘制对象。
     *
     * @return 应用程序资源
     */
    private Resources getResources() {
        return mContext.getResources();
    }

    @Override
    public void initAd() {
        // The view is built only when none exists, but the listener below is attached on every
        // call.
        if (mBannerView == null) {
            mBannerView = new ATBannerView(mContext);
            mBannerView.setPlacementId(AdID);
            int width = getResources().getDisplayMetrics().widthPixels;
            // The height is a fixed fraction of the screen width. For example, 1080 px wide gives
            // 1080 / 6.4 = 168.75, which truncates to 168.
            int height = (int) (width / 6.4f);
            Log.e(TAG, "initAd: " + width + "---" + height);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            // A top margin of screen height minus banner height puts the banner at the bottom
            // edge. For example, a 2340 px screen gives a margin of 2340 - 168 = 2172.
            lp.setMargins(0, getResources().getDisplayMetrics().heightPixels - height, 0, 0);
            mBannerView.setLayoutParams(lp);
            // addView is posted to the UI thread, so the view is attached only after initAd
            // returns. Callers may therefore call loadAd on a view that is not attached yet.
            new Thread(new Runnable() {
                public void run() {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The banner is added to the static frame layout held by MainActivity.
                            MainActivity.mFrameLayout.addView(mBannerView);
                        }
                    });
                }

            }).start();
        }

        // The callbacks read the jsCallNativeArg field when they fire, not when the listener is
        // set.
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e(TAG, "onBannerLoaded");
                //横幅链接
                JSBridge.getInstance().bannerLoadSuccess(jsCallNativeArg);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Load failures report the error text with a "load：" prefix instead of
                // jsCallNativeArg.
                Log.e(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                //横幅链接
                JSBridge.getInstance().bannerShowFail("load：" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.e(TAG, "onBannerClicked: " + entity.getAdsourceId());
                //横幅链接
                JSBridge.getInstance().bannerClicked(jsCallNativeArg);
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.e(TAG, "onBannerShow: " + entity);
                //横幅链接
                JSBridge.getInstance().bannerShowSuccess(jsCallNativeArg);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Only a view that is still attached is removed and reported. mBannerView is then
                // cleared, so the next load or show builds and adds a new view.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                    mBannerView = null;
                    Log.e(TAG, "onBannerClose: " + entity.getAdsourceId());
                    //横幅链接
                    JSBridge.getInstance().bannerClose(jsCallNativeArg);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.e(TAG, "onBannerAutoRefreshed: " + entity.getAdsourceId());
                //横幅链接
                JSBridge.getInstance().bannerAutoRefresh(jsCallNativeArg);
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                // Refresh failures use the same bridge call with a "refresh：" prefix, so the
                // script side tells them apart from load failures by that prefix.
                Log.e(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
                //横幅链接
                JSBridge.getInstance().bannerShowFail("refresh：" + adError.getFullErrorInfo());
            }
        });
    }

    /**
     * 加载横幅广告。
     */
    @Override
    public void loadAd(String jsCallNativeArg) {
        // The argument is stored before loading so that the load callbacks echo it.
        this.jsCallNativeArg = jsCallNativeArg;
        if (mBannerView == null) {
            initAd();
        }
        mBannerView.loadAd();
    }

    /**
     * 显示横幅广告。
     */
    @Override
    public void showAd(String jsCallNativeArg) {
        // Shows the view without loading it, and reports bannerShowSuccess at once: before the
        // posted visibility change runs, and whether or not an ad has loaded.
        this.jsCallNativeArg = jsCallNativeArg;
        if (mBannerView == null) {
            initAd();
        }
        // Visibility is checked on the calling thread, while the change itself is posted.
        if (mBannerView.getVisibility() != View.VISIBLE) {
            new Thread(new Runnable() {
                public void run() {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBannerView.setVisibility(View.VISIBLE);
                        }
                    });
                }

            }).start();
        }
        //横幅链接
        JSBridge.getInstance().bannerShowSuccess(jsCallNativeArg);
    }

    /**
     * 隐藏具有给定调用本机参数的广告。
     *
     * @param jsCallNativeArg 调用回调的本机库的参数。
     */
    @Override
    public void hideAd(String jsCallNativeArg) {
        this.jsCallNativeArg = jsCallNativeArg;
        // Without a view, nothing is hidden and no bridge callback is sent.
        if (mBannerView == null) {
            return;
        }
        if (mBannerView.getVisibility() == View.VISIBLE) {
            new Thread(new Runnable() {
                public void run() {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // INVISIBLE hides the banner but keeps its layout space in the frame
                            // layout.
                            mBannerView.setVisibility(View.INVISIBLE);
                        }
                    });
                }

            }).start();
        }
        //横幅链接
        JSBridge.getInstance().bannerHideSuccess(jsCallNativeArg);
    }

}
