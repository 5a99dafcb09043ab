// Stand-in for Google Play Billing: a product as its JSON names it.
package com.android.billingclient.api;

import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    /**
     * The library's constructor instead parses a JSON string and can throw JSONException.
     */
    public SkuDetails(JSONObject json) {
        this.originalJson = json.toString();
        this.json = json;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
