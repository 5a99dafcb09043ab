// Stand-in for Google Play Billing: only what the app calls. No store is reached here.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
