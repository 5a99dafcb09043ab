package com.sdk.thirdparty.login.Google;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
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

    private Context mContext;

    private GoogleSignInClient mGoogleSignInClient;

    @Override
    public void init(Context context) {
        mContext = context;

    }

    private boolean isLoggedIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
        return account != null;
    }

    @Override
    public void login() {


    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void loadAndPrintEvents() {

    }





}
