/*
 * Contract for a login provider: store a context, start login, receive resume.
 */
package com.sdk.thirdparty.login;

import android.content.Context;

public interface LoginInterface {

    void init(Context context);

    void onResume();

    /**
     * 登录
     */
    void login();

}
