// Stand-in for the TopOn (AnyThink) ads SDK: the ad network always fills a non-empty placement.
// Callbacks are posted to the main looper, never run inside the call.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onInterstitialAdLoadFail(new AdError("placement id is empty"));
            } else {
                ready = true;
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> {
            listener.onInterstitialAdShow(info);
            // Closes right after showing here; TopOn calls onInterstitialAdClose only once the
            // user closes the ad.
            listener.onInterstitialAdClose(info);
        });
    }
}
