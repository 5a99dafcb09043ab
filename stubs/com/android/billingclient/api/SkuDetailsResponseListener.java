// Stand-in for Google Play Billing: only what the app calls. No store is reached here.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list);
}
