// Stand-in for Google Play Billing: only what the app calls. No store is reached here.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
