// Stand-in for Play in-app review: what a review request hands to launchReviewFlow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
