/*
 * A lazily created singleton around the Play In-App Review API. init stores the activity.
 * loadRating creates the manager, requests a ReviewInfo, and reports "1" or "0" through the
 * bridge's ratingStatus. showRating launches the review flow with the stored manager and
 * ReviewInfo, so it relies on loadRating having run and succeeded first.
 */
package com.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.sdk.jsb.JSBridge;

public class Rating {
    private static final String TAG = "wfq";
    private Activity mContext;
    private static Rating _instance;
    private ReviewManager manager;
    public ReviewInfo reviewInfo ;

    public static Rating instance() {
        if (_instance == null) {
            _instance = new Rating();
        }
        return _instance;
    }


    public void init(Activity act) {
        Log.e(TAG, "init Rating");
        mContext = act;
    }


    public void loadRating() {
         // A new ReviewManager is created on every load, replacing the previous one.
         manager = ReviewManagerFactory.create(mContext);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                reviewInfo = task.getResult();

                JSBridge.getInstance().ratingStatus("1");
            } else {
                // There was some problem, log or handle the error code.
                String err = ((ReviewException)task.getException()).getErrorCode() +"";
                Log.e(TAG, "rate:"+ err);
                JSBridge.getInstance().ratingStatus("0");
            }
        });
    }


    public void showRating() {
        Task<Void> launchTask = manager.launchReviewFlow(mContext,reviewInfo );
        launchTask.addOnCompleteListener(task -> {
            // Reports "1" once the flow completes, whatever the user did, because the review API
            // does not reveal whether a review was left.
            JSBridge.getInstance().ratingFinish("1");
        });
    }
}
