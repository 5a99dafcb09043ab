// Stand-in for the TopOn (AnyThink) ads SDK: what one shown ad was. Only what the app calls.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getAdsourceId() {
        // Placement id, unlike TopOn's ad source id.
        return placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    @Override
    public String toString() {
        return "ATAdInfo{" + placementId + "}";
    }
}
