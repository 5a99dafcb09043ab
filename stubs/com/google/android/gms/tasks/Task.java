// Stand-in for Google Play services tasks: a task that is complete when made, with a result or an
// exception. Listeners are posted to the main looper, never run inside the call.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        // Null on failure here; Play services' getResult throws RuntimeExecutionException for a
        // failed task.
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
