// Stand-in for Google Play Billing: connects at once, knows every product asked for, and answers
// a purchase flow unpaid (USER_CANCELED) unless a test's own call set the next flow to be paid.
// Answers are posted to the main looper, never run inside the call.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static boolean nextFlowPaid;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For a test's own call: the next purchase flow is paid. */
    public static void payNextFlow() {
        nextFlowPaid = true;
    }

    /**
     * The context is ignored here; the library's builder binds the client to it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            list.add(new SkuDetails(json("productId", sku, "type", params.getSkuType())));
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), list));
    }

    /**
     * Shows no purchase screen and ignores the activity; the library launches the store's screen
     * and can return a non-OK code straight away.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid = nextFlowPaid;
        nextFlowPaid = false;
        String token = UUID.randomUUID().toString();
        handler.post(() -> {
            if (paid) {
                Purchase purchase = new Purchase(json("productId", params.skuDetails.getSku(), "purchaseToken", token));
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        handler.post(() -> responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    private static JSONObject json(String key1, String value1, String key2, String value2) {
        try {
            return new JSONObject().put(key1, value1).put(key2, value2);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; the library records that pending purchases are enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No listener check here; the library's build() throws when no purchases listener is set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
