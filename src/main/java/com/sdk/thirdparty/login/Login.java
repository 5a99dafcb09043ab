package com.sdk.thirdparty.login;

import android.content.Context;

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
        GoogleLoginActivity.getInstance().init(context);
        GoogleLoginActivity.getInstance().login();
    }

    public void onResume() {
        GoogleLoginActivity.getInstance().onResume();
    }

}
