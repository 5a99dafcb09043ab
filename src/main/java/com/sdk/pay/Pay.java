/*
 * Turns JSON request strings from the caller into calls on the billing singleton. init sets up and
 * connects billing, pay buys a single product, and queryGoods fetches details for a
 * comma-separated list of products. Results never come back as return values; they arrive later
 * through the billing class's callbacks.
 */
package com.sdk.pay;

import android.content.Context;

import com.sdk.pay.billing.GooglePayBilling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Pay {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Pay _instance;

    public static Pay getInstance() {
        if (_instance == null) {
            _instance = new Pay();
        }

        return _instance;
    }

    private static final String TAG = "wfq";

    /**
     * 初始化支付
     * @param context
     */
    public void init(Context context) {
        // The client must be built by init before startConnection uses it, so this order matters.
        GooglePayBilling.getInstance().init(context);
        GooglePayBilling.getInstance().startConnection();
    }

    /**
     * 支付
     * @param json
     */
    public void pay(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        List<String> skuList = new ArrayList<>();
        // getString throws JSONException if "productId" or "type" is missing, and then nothing
        // reaches billing.
        String productId = jsonObject.getString("productId");
        skuList.add(productId);
        String type = jsonObject.getString("type");
        GooglePayBilling.getInstance().querySkuDetailsAsyncAndPurchase(skuList, type);
    }

    /**
     * 查询商品信息
     * @param json
     * @throws JSONException
     */
    public void queryGoods(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);

        String productId = jsonObject.getString("productId");
        // For example, "a,b" gives ["a","b"]. Parts are not trimmed, so "a, b" gives "a" and " b".
        String[] productIds = productId.split(",");
        List<String> skuList = new ArrayList<>(Arrays.asList(productIds));

        String type = jsonObject.getString("type");
        GooglePayBilling.getInstance().querySkuDetailsAsync(skuList, type);
    }

}
