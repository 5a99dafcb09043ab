/*
 * Wraps the Play Billing client: it builds the client with a purchase listener, connects with a
 * limited number of retries, queries product details, launches the purchase screen, then consumes
 * one-time products or acknowledges subscriptions and reports to JSBridge. init must run first,
 * because every other path uses billingClient and mContext. mSkuType is set in purchase and read
 * later by the listener to choose between consume and acknowledge, so it always reflects the most
 * recently launched product. paySuccess is sent only after consume or acknowledge succeeds.
 * Failures of the purchase flow go to payFail with the response code as a string.
 */
package com.sdk.pay.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.sdk.jsb.JSBridge;
import com.utils.TToast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayBilling {
    private static GooglePayBilling _instance;

    public static GooglePayBilling getInstance() {
        if (_instance == null) {
            _instance = new GooglePayBilling();
        }
        return _instance;
    }

    private static final String TAG = "wfq";

    private Context mContext;

    private BillingClient billingClient;

    private String mSkuType;

    /**
     * Remaining reconnect attempts. It is decremented on each retry and never reset, so the client
     * gets at most five reconnects in this object's lifetime.
     */
    private Integer retryConnectionNumber = 5;


    /**
     * 初始化支付
     * @param context
     */
    public void init(Context context) {
        Log.e(TAG, "init: Google Pay");
        mContext = context;
        // This listener receives the outcome of every purchase flow launched on this client.
        billingClient = BillingClient.newBuilder(mContext).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                // If the code is OK but the list is null, this falls through to the last branch
                // and payFail is sent with the OK code.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

                    Log.e(TAG, "onPurchasesUpdated: " + purchases);

                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    Log.e(TAG, "onPurchasesUpdated: User cancel");
                    JSBridge.getInstance().payFail(String.valueOf(billingResult.getResponseCode()));
                } else {
                    Log.e(TAG, "onPurchasesUpdated: Service error!" + billingResult.getResponseCode());
                    JSBridge.getInstance().payFail(String.valueOf(billingResult.getResponseCode()));
                }
            }
        }).enablePendingPurchases().build();
    }

    /**
     * 连接支付服务
     */
    public void startConnection() {
        Log.e(TAG, "startConnection: Google Pay");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The setup result is only logged; no caller is told when setup finishes.
                Log.e(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode());
                int responseCode = billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Example: starting at 5, five disconnects each trigger a retry and bring the
                // counter to 0; the sixth disconnect shows the toast instead.
                if (retryConnectionNumber <= 0) {
                    //最大链接次数
                    TToast.show(mContext, "Reconnect error, please check Google Play status");
                } else {
                    retryConnection();
                }
            }
        });
    }

    /**
     * 重连
     */
    private void retryConnection() {
        Log.e(TAG, "retryConnection: Google Pay");
        //链接次数减小
        retryConnectionNumber--;
        // The counter is decremented before reconnecting, so the next disconnect check sees how
        // many attempts are left.
        startConnection();
    }

    /**
     * 支付流程
     * @param skuDetails
     */
    public void purchase(SkuDetails skuDetails) {
        Log.e(TAG, "purchase: SkuDetails--->" + skuDetails);

        // Saved here because handlePurchase runs later, from the listener, and needs the product
        // type.
        mSkuType = skuDetails.getType();

        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails) .build();

        // launchBillingFlow needs an Activity, so the context given to init must be one or this
        // cast throws.
        int responseCode = billingClient.launchBillingFlow((Activity) mContext, purchaseParams).getResponseCode();

        // OK only means the purchase screen opened; the real outcome arrives in
        // onPurchasesUpdated.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "purchase: launch success");
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e(TAG, "purchase: User cancel");
            JSBridge.getInstance().payFail(String.valueOf(responseCode));
        } else {
            Log.e(TAG, "purchase: Service error!" + responseCode);
            JSBridge.getInstance().payFail(String.valueOf(responseCode));
        }
    }

    /**
     * 处理消耗流程
     * @param purchase
     */
    private void handlePurchase(Purchase purchase) {
        Log.e(TAG, "handlePurchase: " + purchase.getOriginalJson());

        // mSkuType must already be set by purchase. INAPP purchases are consumed, and every other
        // type is treated as a subscription.
        if (mSkuType.equals(BillingClient.SkuType.INAPP)) {
            handleConsumePurchase(purchase);
        } else {
            handleSubscriptionPurchase(purchase);
        }
    }

    /**
     * 一次性消费商品
     * @param purchase
     */
    private void handleConsumePurchase(Purchase purchase) {
        Log.e(TAG, "handleConsumePurchase: " + purchase.getOriginalJson());

        // Consuming by purchase token lets the same product be bought again. Only an OK result
        // reports success; any other result reports nothing to JSBridge.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    JSBridge.getInstance().paySuccess(purchase.getOriginalJson());
                }
            }
        });
    }

    /**
     * 订阅消费商品
     * @param purchase
     */
    private void handleSubscriptionPurchase(Purchase purchase) {
        Log.e(TAG, "handleSubscriptionPurchase: " + purchase.getOriginalJson());

        // Only purchased, not-yet-acknowledged subscriptions are acknowledged and reported.
        // Pending or already acknowledged purchases send no callback at all.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {

                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        Log.e(TAG, "onAcknowledgePurchaseResponse: " + billingResult);

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            JSBridge.getInstance().paySuccess(purchase.getOriginalJson());
                        }
                    }
                });
            }
        }
    }

    /**
     * 查询商品信息
     * @param skuList
     * @param type
     */
    public void querySkuDetailsAsync(List<String> skuList, String type) {
        Log.e(TAG, "querySkuDetailsAsync: " + type + "---" + type);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(type);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                Log.e(TAG, "onSkuDetailsResponse: " + list);
                // Builds an object keyed by SKU id. For example, ids "a" and "b" give
                // {"a":{...},"b":{...}}. Ids that the query does not return are simply left out.
                JSONObject message = new JSONObject();
                for (SkuDetails skuDetails : list) {
                    try {
                        // If one product's JSON fails to parse, that product is printed and
                        // skipped, and the others are still included.
                        message.putOpt(skuDetails.getSku(), new JSONObject(skuDetails.getOriginalJson()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                String skuDetailsString = message.toString();

                // Sent whatever the billingResult code was; a failed query yields "{}" if the list
                // is empty.
                JSBridge.getInstance().queryGoodsSuccess(skuDetailsString);
            }
        });
    }

    /**
     * 查询商品信息并直接支付
     * @param skuList
     * @param type
     */
    public void querySkuDetailsAsyncAndPurchase(List<String> skuList, String type) {
        Log.e(TAG, "querySkuDetailsAsyncAndPurchase: " + skuList + "---"+ type);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(type);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                // Each returned product starts a purchase. Pay.pay passes one id, so at most one
                // flow starts; an empty result starts nothing and sends no payFail.
                for (SkuDetails skuDetails : list) {
                    purchase(skuDetails);
                }
            }
        });
    }

}
