// Stand-in for Google sign-in: no account before a sign-in. The sign-in screen's result intent
// carries the chosen account's id under EXTRA_ACCOUNT_ID; reading it succeeds with that account
// and remembers it as the last signed-in one, and fails when the result has none.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    public static final String EXTRA_ACCOUNT_ID = "googleSignInAccountId";
    /**
     * Kept only in memory here, so a new process has none; Google sign-in remembers the account
     * across restarts.
     */
    private static GoogleSignInAccount lastSignedInAccount;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_ID);
        if (id == null) {
            return new Task<>(null, new IllegalStateException("sign-in result has no account"));
        }
        lastSignedInAccount = new GoogleSignInAccount(id);
        return new Task<>(lastSignedInAccount, null);
    }
}
