/*
 * Checks the pay and queryGoods bridge calls against the billing client used in tests. A purchase
 * flow is unpaid unless BillingClient.payNextFlow() was called just before it, and each store
 * answer is posted to the main looper, so every test idles before reading pageCalls().
 */
package com.dalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Collections;

public class PayTest extends StartedApp {

    @Test
    public void unpaidFlowFailsWithTheStoreCode() throws Exception {
        // For an unpaid flow, the page gets payFail with the store's response code, 1, which is
        // USER_CANCELED.
        page.pay("{\"productId\":\"p\",\"type\":\"inapp\"}");
        idle();
        assertEquals(Collections.singletonList("payFail('1')"), pageCalls());
    }

    @Test
    public void paidInappAndSubsSucceedWithThePurchase() throws Exception {
        for (String type : new String[] {"inapp", "subs"}) {
            // payNextFlow lasts for only one flow, so it is called again before each pay.
            BillingClient.payNextFlow();
            page.pay("{\"productId\":\"p_" + type + "\",\"type\":\"" + type + "\"}");
            idle();
        }
        assertEquals(2, pageCalls().size());
        for (int i = 0; i < 2; i++) {
            String call = pageCalls().get(i);
            assertTrue(call, call.startsWith("paySuccess('"));
            // Strips the leading paySuccess(' (12 characters) and the trailing ') to leave the
            // purchase JSON.
            JSONObject purchase = new JSONObject(call.substring("paySuccess('".length(), call.length() - 2));
            assertEquals(i == 0 ? "p_inapp" : "p_subs", purchase.getString("productId"));
            assertTrue(purchase.getString("purchaseToken").length() > 0);
        }
    }

    @Test
    public void payWithoutProductIdThrowsAndStartsNoFlow() {
        // A missing productId throws JSONException out of pay itself, before any flow starts, so
        // idling afterwards brings no page call.
        assertThrows(JSONException.class, () -> page.pay("{\"type\":\"inapp\"}"));
        idle();
        assertEquals(Collections.emptyList(), pageCalls());
    }

    @Test
    public void queryGoodsAnswersEachId() throws Exception {
        // productId holds comma-separated ids. The answer is one object keyed by each id, here a
        // and b, each holding its own details.
        page.queryGoods("{\"productId\":\"a,b\",\"type\":\"inapp\"}");
        idle();
        String call = pageCalls().get(0);
        assertTrue(call, call.startsWith("queryGoodsSuccess('"));
        JSONObject goods = new JSONObject(call.substring("queryGoodsSuccess('".length(), call.length() - 2));
        assertEquals("a", goods.getJSONObject("a").getString("productId"));
        assertEquals("b", goods.getJSONObject("b").getString("productId"));
        assertEquals(2, goods.length());
    }
}
