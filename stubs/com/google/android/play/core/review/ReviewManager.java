// Stand-in for Play in-app review: requests succeed with a ReviewInfo and the review flow
// completes, unless a test's own call made the next request fail.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    private static Integer nextFailure;

    /** For a test's own call: the next request fails with this error code. */
    public static void failNextRequest(int errorCode) {
        nextFailure = errorCode;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        Integer failure = nextFailure;
        nextFailure = null;
        return failure == null ? new Task<>(new ReviewInfo(), null) : new Task<>(null, new ReviewException(failure));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, null);
    }
}
