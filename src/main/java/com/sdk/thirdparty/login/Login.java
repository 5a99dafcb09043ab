/*
 * Routes login calls to the Google login singleton. login re-initialises it with the given context
 * on every call, so the latest Activity is used. The host must forward onActivityResult here for
 * sign-in results to be reported.
 */
package com.sdk.thirdparty.login;

import android.content.Context;
import android.content.Intent;

import com.sdk.thirdparty.login.Google.GoogleLoginActivity;

public class Login {
    private static Login _instance;

    public static Login getInstance() {
        if (_instance == null) {
            _instance = new Login();
        }

        return _instance;
    }

    private static final String TAG = "wfq";

    /**
     * 登录
     * @param context
     */
    public void login(Context context) {
        // The context must be an Activity, because login starts the sign-in screen from it.
        GoogleLoginActivity.getInstance().init(context);
        GoogleLoginActivity.getInstance().login();
    }

    public void onResume() {
        GoogleLoginActivity.getInstance().onResume();
    }

    /**
     * 登录结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GoogleLoginActivity.getInstance().onActivityResult(requestCode, resultCode, data);
    }

}
