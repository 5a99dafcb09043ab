// Stand-in for the TopOn (AnyThink) ads SDK: a banner view that the ad network always fills.
// Callbacks are posted to the main looper, never run inside the call.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onBannerFailed(new AdError("placement id is empty"));
            } else {
                // Only onBannerLoaded fires here; TopOn also reports onBannerShow once the banner
                // is displayed, which this stub never does.
                listener.onBannerLoaded();
            }
        });
    }

    /** What the user's tap on the banner's close button does; only tests call it. */
    public void closeByUser() {
        handler.post(() -> listener.onBannerClose(new ATAdInfo(placementId)));
    }
}
