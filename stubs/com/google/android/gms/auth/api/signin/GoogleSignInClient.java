// Stand-in for Google sign-in: the sign-in screen is Google's and is not rebuilt here; the intent
// only names it.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
