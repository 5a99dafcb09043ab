/*
 * Handles Google Sign-In through a singleton created with new, and uses the stored context as the
 * Activity that starts the sign-in screen. login reports the last signed-in account's id right
 * away, or starts the sign-in screen with RC_SIGN_IN. The host must forward onActivityResult here
 * so the result becomes loginSuccess or loginFail. init must run before login, because every path
 * reads mContext.
 */
package com.sdk.thirdparty.login.Google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.sdk.jsb.JSBridge;
import com.sdk.thirdparty.login.LoginInterface;

public class GoogleLoginActivity extends AppCompatActivity implements LoginInterface {




    private static GoogleLoginActivity _instance;

    public static GoogleLoginActivity getInstance() {
        if (_instance == null) {
            _instance = new GoogleLoginActivity();
        }

        return _instance;
    }

    private static final String TAG = "wfq";

    /**
     * Request code for the sign-in screen; results with any other code are ignored.
     */
    private static final int RC_SIGN_IN = 9001;

    private Context mContext;

    private GoogleSignInClient mGoogleSignInClient;

    @Override
    public void init(Context context) {
        // Only stores the context; the sign-in client is built later, in login, when it is needed.
        mContext = context;

    }

    private boolean isLoggedIn() {
        // A non-null cached account means the user is treated as already signed in, and no screen
        // is shown.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
        return account != null;
    }

    @Override
    public void login() {
        if (isLoggedIn()) {
            JSBridge.getInstance().loginSuccess(GoogleSignIn.getLastSignedInAccount(mContext).getId());
        } else {
            // The sign-in screen's result comes back through MainActivity.onActivityResult.
            mGoogleSignInClient = GoogleSignIn.getClient(mContext, GoogleSignInOptions.DEFAULT_SIGN_IN);
            ((Activity) mContext).startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            // On failure, the exception is sent as a string, so a null exception would arrive as
            // "null".
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                JSBridge.getInstance().loginSuccess(task.getResult().getId());
            } else {
                JSBridge.getInstance().loginFail(String.valueOf(task.getException()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void loadAndPrintEvents() {

    }





}
