// Stand-in for the TopOn (AnyThink) ads SDK: the ad network always fills a non-empty placement.
// Callbacks are posted to the main looper, never run inside the call.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private static boolean nextWithoutReward;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** For a test's own call: the next video shown closes without a reward. */
    public static void closeNextWithoutReward() {
        nextWithoutReward = true;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onRewardedVideoAdFailed(new AdError("placement id is empty"));
            } else {
                ready = true;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        final boolean rewarded = !nextWithoutReward;
        nextWithoutReward = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            if (rewarded) {
                listener.onReward(info);
            }
            listener.onRewardedVideoAdPlayEnd(info);
            // Closes right after playing here; TopOn calls onRewardedVideoAdClosed only once the
            // user closes the video.
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
