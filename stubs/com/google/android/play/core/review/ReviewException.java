// Stand-in for Play in-app review: a failed review request with its error code.
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(int errorCode) {
        super("review request failed: " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
