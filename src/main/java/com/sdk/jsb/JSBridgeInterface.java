/*
 * Declares the contract between the web page and native code. Each feature pairs a request method
 * that the page calls with success, fail or event callbacks that native modules call. JSBridge
 * implements every callback by forwarding to JavaScript through callJs. No method here carries
 * @JavascriptInterface; exposure to the page comes from the annotations on the implementing
 * class's methods.
 */
package com.sdk.jsb;

import org.json.JSONException;

public interface JSBridgeInterface {
    // 初始化
    public void sdkInit();

    /**
     * Native-side init results; JSBridge ignores the argument and sends JS an empty string.
     */
    public void initSuccess(String arg);

    public void initFail(String arg);

    // 登录
    public void sdkLogin();

    /**
     * Receives the logged-in account id; JSBridge passes it to JS as {"uid":...} and uses it to
     * preload ads.
     */
    public void loginSuccess(String userId);

    public void loginFail(String reason);

    // 注销
    public void sdkLoginOut();

    public void logoutSuccess(String arg);

    public void logoutFail(String arg);

    // 角色登录
    public void sdkSubmitRole(String param);

    // 角色数据接口
    public void upPlayerDataSuccess(String arg);

    public void upPlayerDataFail(String arg);

    /**
     * Fire-and-forget; analytics events have no success or fail callback.
     */
    public void eventReport(String eventName);


    // 支付
    public void pay(String data) throws JSONException;

    /**
     * These data strings go to the page unchanged, so their format is whatever the caller passes;
     * query callbacks work the same way.
     */
    public void paySuccess(String data);

    public void payFail(String data);


    //订单查询
    public void queryGoods(String data) throws JSONException;

    /**
     * Query results reach the page under the same function names as these methods.
     */
    public void queryGoodsSuccess(String data);

    public void queryGoodsFail(String data);

    //激励视频
    public void rewardLoad(String data);

    /**
     * Ad requests take an id string; each ad type has load and show steps, and the callbacks that
     * follow report each stage.
     */
    public void rewardShow(String data);

    public void rewardShowSuccess(String data);

    public void rewardShowFail(String data);

    public void rewardLoadStart(String data);

    public void rewardLoadFail(String data);

    public void rewardLoadSuccess(String data);

    public void rewardShowStart(String data);

    public void rewardShowEnd(String data);

    public void rewardShowClosed(String data);

    public void rewardShowClicked(String data);

    //Banner开始
    public void bannerLoad(String data);

    public void bannerShow(String data);

    public void bannerHide(String data);

    /**
     * Banner show and hide outcomes are reported separately from load outcomes.
     */
    public void bannerShowSuccess(String data);

    public void bannerShowFail(String data);

    public void bannerHideSuccess(String data);

    public void bannerHideFail(String data);

    public void bannerLoadFail(String data);

    public void bannerLoadSuccess(String data);

    public void bannerClicked(String data);

    public void bannerClose(String data);

    /**
     * Auto-refresh events come from native code only; there is no matching page request.
     */
    public void bannerAutoRefresh(String data);

    public void bannerAutoRefreshFail(String data);

    //Banner结束

    //插屏开始
    public void interstitialLoad(String data);

    /**
     * Unlike banners, interstitials have no hide request.
     */
    public void interstitialShow(String data);

    public void interstitialShowSuccess(String data);

    public void interstitialShowFail(String data);

    public void interstitialLoadFail(String data);

    public void interstitialLoadSuccess(String data);

    public void interstitialClicked(String data);

    public void interstitialClose(String data);

    //插屏结束

    void callSdk(String json);

    /**
     * In JSBridge, callSdkFail carries the exception text from a failed lookup or invocation.
     */
    public void callSdkSuccess(String data);

    public void callSdkFail(String data);

    // 分享
    public void share(String shareType);


    /**
     * In JSBridge, both share results reach JS with an empty string.
     */
    public void shareSuccess(String data);

    public void shareFail(String data);


    // 切换账号
    public void changeUser();

    /**
     * In JSBridge, both outcomes reach JS with an empty string.
     */
    public void changeUserSuccess(String data);

    public void changeUserFail(String data);

    // 退出应用程序
    public void exitGame();

    // 震动
    public void vibrator(String data);

    ////////////////////////////////////////////////////////////////////////
    void logcat(String string);

    /**
     * logcat writes page text to the log, and toast shows it on screen.
     */
    void toast(String string);

    /**
     * The one outbound channel: it runs the global JS function named funcName with data as its
     * single string argument.
     */
    void callJs(String funcName, String data);

    /**
     * A callback with no request method in this interface.
     */
    void goLastStepSuccess(String data);


    /* ********************* 评分相关函数 BEGIN********************** */
    // 预加载准备评分功能
    public void loadRating();

    /**
     * Rating results are relayed to the page under these names.
     */
    public void ratingStatus(String data);

    // 显示评分对话框
    public void showRating();

    /**
     * Reports the end of the rating dialog to the page.
     */
    public void ratingFinish(String data);
    /* ********************* 评分相关函数 END**************************/
}
