/*
 * Implements the analytics contract on top of Firebase Analytics. init obtains the Firebase
 * instance and must run before event, since mFirebaseAnalytics is null until then. event parses a
 * JSON array into an event name and a Bundle of parameters, then logs it. preInit and the
 * lifecycle hooks do nothing.
 */
package com.sdk.thirdparty.analytics.fanalytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sdk.thirdparty.analytics.AnalyticsInterface;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAnalyticsTracker implements AnalyticsInterface {
    private static FirebaseAnalyticsTracker _instance;

    public static FirebaseAnalyticsTracker getInstance() {
        if (_instance == null) {
            _instance = new FirebaseAnalyticsTracker();
        }

        return _instance;
    }

    private static final String TAG = "wfq";

    private Context mContext;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void preInit(Context context) {
    }

    @Override
    public void init(Context context) {
        Log.e(TAG, "init: FirebaseAnalytics");

        mContext = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    @Override
    public void event(String json) {
        Log.e(TAG, "FirebaseAnalytics event: " + json);

        try {
            // Expects either ["name"] or ["name", {params}].
            JSONArray jsonArray = new JSONArray(json);

            String eventName = jsonArray.getString(0);

            int arrayLen = jsonArray.length();

            Bundle params = new Bundle();

            // Example: ["level_up"] logs level_up with an int parameter value=1.
            if (arrayLen == 1) {
                params.putInt("value", 1);
                mFirebaseAnalytics.logEvent(eventName, params);
            } else if (arrayLen >= 2) {
                Object dataObj = jsonArray.get(1);
                // Example: ["buy",{"id":7,"ok":true}] logs buy with id="7" and ok="true", since
                // all values are turned into strings. If the second element is not an object, such
                // as ["x",3], nothing is logged.
                if (dataObj instanceof JSONObject) {
                    JSONObject data = (JSONObject) dataObj;
                    Iterator<String> iterator = data.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        params.putString(key, data.get(key).toString());
                    }
                    mFirebaseAnalytics.logEvent(eventName, params);
                }
            }

        } catch (JSONException e) {
            // Malformed JSON or an empty array throws here; the stack trace is printed and no
            // event is logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

}
