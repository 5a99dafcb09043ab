// Stand-in for Google Play Billing: a purchase as its JSON names it, purchased and not yet
// acknowledged.
package com.android.billingclient.api;

import org.json.JSONObject;

public class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String originalJson;
    private final JSONObject json;

    /**
     * Takes a JSONObject; the library's constructor takes the JSON text and a signature.
     */
    public Purchase(JSONObject json) {
        this.originalJson = json.toString();
        this.json = json;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return false;
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}
