/*
 * Connects a game page running in a WebView to native SDK modules. The page calls the
 * @JavascriptInterface methods, and these forward to the login, ad, payment, analytics, rating and
 * utility singletons. Native code reports back through the un-annotated callback methods, each of
 * which becomes a call to a global JavaScript function through callJs. Most functions share the
 * callback's name; loginSuccess, for example, calls sdkLoginBack. One shared instance holds the
 * Context and WebView that init stores, so init must run before any callback or any method that
 * uses mContext. callSdk also lets the page invoke static methods in a few app packages by
 * reflection.
 */
package com.sdk.jsb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sdk.ad.Ad;
import com.sdk.pay.Pay;
import com.sdk.thirdparty.login.Login;
import com.sdk.thirdparty.analytics.Analytics;
import com.utils.Rating;
import com.utils.TToast;
import com.utils.VibratorTool;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

// JSBridge 必须是单例的
public class JSBridge implements JSBridgeInterface {

    /**
     * Tag for every Log.e call in this class; all bridge logging goes out at error level.
     */
    private static final String TAG    = "wfq";
    /**
     * Target of every callJs; it stays null until init, so a callback that arrives earlier throws
     * NullPointerException inside callJs.
     */
    private        WebView           mWebView;
    private        SharedPreferences preferences;
    /**
     * Passed to Login, TToast and VibratorTool; vibrator casts it to Activity, so init must
     * receive an Activity for that call to work.
     */
    private        Context           mContext;

    private static JSBridge _instance;

    /**
     * Lazily creates the shared instance on the first call; later calls return that same object,
     * so native callbacks reach the instance that init configured.
     */
    public static JSBridge getInstance() {
        if (_instance == null) {
            _instance = new JSBridge();
        }
        return _instance;
    }

    /**
     * Stores the context and WebView for all later calls; calling it again replaces both, and
     * every later callback then targets the new WebView.
     */
    public void init(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }


    @Override
    @JavascriptInterface
    public void sdkInit() {
        // Only logs; nothing here raises initSuccess or initFail.
        Log.e(TAG, "sdk初始化");
    }

    @Override
    public void initSuccess(String arg) {
        // The argument is ignored and the page's initSuccess always receives an empty string;
        // initFail behaves the same way.
        Log.e(TAG, "initSuccess: ");
        callJs("initSuccess", "");
    }

    @Override
    public void initFail(String arg) {
        Log.e(TAG, "initFail: ");
        callJs("initFail", "");
    }


    @Override
    @JavascriptInterface
    public void sdkLogin() {
        Log.e(TAG, "sdkLogin");
        // Starts login with the stored context, so mContext must already be set by init.
        Login.getInstance().login(mContext);
    }

    @Override
    public void loginSuccess(String account) {
        Log.e(TAG, "sdkLoginCallback");
        // Wraps the account in a one-field JSON object, e.g. account abc123 gives
        // {"uid":"abc123"}; the value is inserted verbatim, and the JS function called is
        // sdkLoginBack.
        callJs("sdkLoginBack", String.format("{\"uid\":\"%s\"}", account));
        // After login, reward and banner ads are both preloaded, with the account string passed as
        // their id argument.
        Ad.getInstance().loadRewardAd(account);
        Ad.getInstance().loadBannerAd(account);
    }

    @Override
    public void loginFail(String reason) {
        // Only logs; the page is not notified of a failed login.
        Log.e(TAG, "loginFail: ");
    }


    @Override
    @JavascriptInterface
    public void sdkLoginOut() {
        // Only logs; changeUser also routes here.
        Log.e(TAG, "sdkLoginOut");

    }

    @Override
    public void logoutSuccess(String arg) {
        // The argument is dropped and JS receives an empty string, as in logoutFail.
        callJs("logoutSuccess", "");
    }

    @Override
    public void logoutFail(String arg) {
        callJs("logoutFail", "");
    }


    @Override
    @JavascriptInterface
    public void sdkSubmitRole(String roleJson) {
        // Only logs; createRole and enterRole both forward here, so all three JS calls have the
        // same effect.
        Log.e(TAG, "sdkSubmitRole");
    }

    @JavascriptInterface
    public void createRole(String jsonString) { sdkSubmitRole(jsonString); }

    @JavascriptInterface
    public void enterRole(String jsonstring) { sdkSubmitRole(jsonstring); }

    @Override
    public void upPlayerDataSuccess(String arg) {
        callJs("upPlayerDataSuccess", "");
    }

    @Override
    public void upPlayerDataFail(String arg) {
        callJs("upPlayerDataFail", "");
    }

    @Override
    @JavascriptInterface
    public void eventReport(String eventName) {
        // Passes the event name to Analytics unchanged; no callback goes back to JS.
        Analytics.getInstance().event(eventName);
    }


    @Override
    @JavascriptInterface
    public void pay(String goodsId) throws JSONException {
        Log.e(TAG, "开始调起支付: 1");
        // Hands goodsId to Pay; paySuccess and payFail below relay whatever text they receive
        // straight to the page.
        Pay.getInstance().pay(goodsId);
    }

    @Override
    public void paySuccess(String orderNo) {
        callJs("paySuccess", orderNo);
    }

    @Override
    public void payFail(String errorMsg) {
        callJs("payFail", errorMsg);
    }


    @Override
    @JavascriptInterface
    public void queryGoods(String goodsId) throws JSONException {
        Log.e(TAG, "queryGoods: 查询订单，" + goodsId);
        // Hands goodsId to Pay; queryGoodsSuccess and queryGoodsFail relay their data to JS
        // unchanged.
        Pay.getInstance().queryGoods(goodsId);
    }

    @Override
    public void queryGoodsSuccess(String data) {
        callJs("queryGoodsSuccess", data);
    }

    @Override
    public void queryGoodsFail(String errorMsg) {
        callJs("queryGoodsFail", errorMsg);
    }


    //激励视频开始
    @Override
    @JavascriptInterface
    public void rewardLoad(String idstr) {
        // The id string from JS goes to Ad unchanged; each reward callback below relays its data
        // to a JS function of the same name.
        Ad.getInstance().loadRewardAd(idstr);
    }

    @Override
    @JavascriptInterface
    public void rewardShow(String idstr) {
        Ad.getInstance().showRewardAd(idstr);
    }

    @Override
    public void rewardShowSuccess(String data) {
        callJs("rewardShowSuccess", data);
    }

    @Override
    public void rewardShowFail(String errorMsg) {
        callJs("rewardShowFail", errorMsg);
    }

    @Override
    public void rewardLoadStart(String data) {
        callJs("rewardLoadStart", data);
    }

    @Override
    public void rewardLoadFail(String errorMsg) {
        callJs("rewardLoadFail", errorMsg);
    }

    @Override
    public void rewardLoadSuccess(String data) {
        callJs("rewardLoadSuccess", data);
    }

    @Override
    public void rewardShowStart(String data) {
        callJs("rewardShowStart", data);
    }

    @Override
    public void rewardShowEnd(String data) {
        callJs("rewardShowEnd", data);
    }

    @Override
    public void rewardShowClosed(String data) {
        callJs("rewardShowClosed", data);
    }

    @Override
    public void rewardShowClicked(String data) {
        callJs("rewardShowClicked", data);
    }

    //激励视频结束
    //Banner开始

    @Override
    @JavascriptInterface
    public void bannerLoad(String idStr) {
        Log.e(TAG, "bannerLoad");
        // Banner requests log, then forward the id to Ad; each banner callback that follows maps
        // one-to-one to a JS function.
        Ad.getInstance().loadBannerAd(idStr);
    }

    @Override
    @JavascriptInterface
    public void bannerShow(String idStr) {
        Log.e(TAG, "bannerShow");
        Ad.getInstance().showBannerAd(idStr);
    }

    @Override
    @JavascriptInterface
    public void bannerHide(String idStr) {
        Log.e(TAG, "bannerHide");
        Ad.getInstance().hideBannerAd(idStr);
    }

    @Override
    public void bannerShowSuccess(String data) {
        callJs("bannerShowSuccess", data);
    }

    @Override
    public void bannerShowFail(String errorMsg) {
        callJs("bannerShowFail", errorMsg);
    }

    @Override
    public void bannerHideSuccess(String data) {
        callJs("bannerHideSuccess", data);
    }

    @Override
    public void bannerHideFail(String errorMsg) {
        callJs("bannerHideFail", errorMsg);
    }

    @Override
    public void bannerLoadFail(String errorMsg) {
        callJs("bannerLoadFail", errorMsg);
    }

    @Override
    public void bannerLoadSuccess(String data) {
        callJs("bannerLoadSuccess", data);
    }

    @Override
    public void bannerClicked(String data) {
        callJs("bannerClicked", data);
    }

    @Override
    public void bannerClose(String data) {
        callJs("bannerClose", data);
    }

    @Override
    public void bannerAutoRefresh(String data) {
        callJs("bannerAutoRefresh", data);
    }

    @Override
    public void bannerAutoRefreshFail(String errorMsg) {
        callJs("bannerAutoRefreshFail", errorMsg);
    }

    //Banner结束

    //插屏视频开始
    @Override
    @JavascriptInterface
    public void interstitialLoad(String idStr) {
        Log.e(TAG, "interstitialLoad");
        // Interstitials follow the same load and show pattern as banners, but have no hide
        // request.
        Ad.getInstance().loadInterstitialAd(idStr);
    }

    @Override
    @JavascriptInterface
    public void interstitialShow(String idStr) {
        Log.e(TAG, "interstitialShow");
        Ad.getInstance().showInterstitialAd(idStr);
    }


    @Override
    public void interstitialShowSuccess(String data) {
        callJs("interstitialShowSuccess", data);
    }

    @Override
    public void interstitialShowFail(String errorMsg) {
        callJs("interstitialShowFail", errorMsg);
    }

    @Override
    public void interstitialLoadFail(String errorMsg) {
        callJs("interstitialLoadFail", errorMsg);
    }

    @Override
    public void interstitialLoadSuccess(String data) {
        callJs("interstitialLoadSuccess", data);
    }

    @Override
    public void interstitialClicked(String data) {
        callJs("interstitialClicked", data);
    }

    @Override
    public void interstitialClose(String data) {
        callJs("interstitialClose", data);
    }

    //插屏视频结束

    // The page may only reach the app's own classes through callSdk.
    private static final String[] CALL_SDK_PACKAGES = {"com.dalnono.", "com.sdk.", "com.utils."};

    // 通过反射调用指定类的静态方法，args 为空时调用无参方法
    @Override
    @JavascriptInterface
    public void callSdk(String json) {

        try {
            // A body that is not valid JSON throws here and is caught by the outer handler.
            JSONObject params = new JSONObject(json);

            // optString returns an empty string for a missing key; an empty className then fails
            // the prefix check below.
            String className = params.optString("className");
            String functionName = params.optString("functionName");
            // A missing args key also gives an empty string, which selects the no-argument
            // overload; a nested JSON value arrives as its JSON text.
            String args = params.optString("args");

            try {
                // Every prefix is tested, and the name passes if it starts with any of them;
                // java.lang.System matches none and is rejected before Class.forName loads
                // anything.
                boolean allowed = false;
                for (String callSdkPackage : CALL_SDK_PACKAGES) {
                    allowed |= className.startsWith(callSdkPackage);
                }
                if (!allowed) {
                    // Rejection is raised as ClassNotFoundException so it takes the same path as
                    // an unknown class; JS's callSdkFail gets text such as
                    // "java.lang.ClassNotFoundException: java.lang.System is not one of the app's
                    // classes".
                    throw new ClassNotFoundException(className + " is not one of the app's classes");
                }
                Class jsbClass = Class.forName(className);
                if (args.equals("")) {
                    // getDeclaredMethod finds only methods declared in that exact class, not
                    // inherited ones, and invoke with a null receiver works only for static
                    // methods.
                    Method method = jsbClass.getDeclaredMethod(functionName);
                    method.invoke(null);
                } else {
                    // With args present, the target must take exactly one String parameter, and
                    // args is passed as the raw string.
                    Method method = jsbClass.getDeclaredMethod(functionName, String.class);
                    method.invoke(null, args);
                }


            } catch (Exception e) {
                // Any failure in lookup or invocation, including an exception thrown by the target
                // itself (wrapped as InvocationTargetException), reaches JS through callSdkFail as
                // the exception's toString.
                e.printStackTrace();
                callSdkFail(String.valueOf(e));
            }
        } catch (JSONException e) {
            // Malformed request JSON is only logged, so the page gets no callSdkFail in this case.
            e.printStackTrace();
        }

    }

    @Override
    public void callSdkSuccess(String data) {
        callJs("callSdkSuccess", data);
    }

    @Override
    public void callSdkFail(String errorMsg) {
        callJs("callSdkFail", errorMsg);
    }

    @Override
    @JavascriptInterface
    public void share(String shareType) {
        // Only logs; shareContent does the same.
        Log.e(TAG, "share");
    }

    @JavascriptInterface
    public void shareContent(String shareContent) {
        Log.e(TAG, "shareContent");
    }

    @Override
    public void shareSuccess(String data) {
        // The result data is dropped and JS receives an empty string; shareFail and the changeUser
        // callbacks behave the same way.
        callJs("shareSuccess", "");
    }

    @Override
    public void shareFail(String errorMsg) {
        callJs("shareFail", "");
    }

    @Override
    @JavascriptInterface
    public void changeUser() {
        Log.e(TAG, "changeUser: ");
        // Reuses sdkLoginOut, so it only logs.
        sdkLoginOut();
    }

    @Override
    public void changeUserSuccess(String data) {
        callJs("changeUserSuccess", "");
    }

    @Override
    public void changeUserFail(String errorMsg) {
        callJs("changeUserFail", "");
    }

    @Override
    @JavascriptInterface
    public void logcat(String string) {
        // Lets the page write its own text to logcat under TAG.
        Log.e(TAG, "logcat: " + string);
    }

    @Override
    @JavascriptInterface
    public void toast(String string) {
        // Shows the page-supplied text using the context stored by init.
        TToast.show(mContext, string);
    }

    @Override
    public void callJs(final String funcName, final String data) {
        // Interface methods and SDK callbacks can run off the main thread, while WebView calls
        // belong on the WebView's thread, so the script load is posted to it.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // 转义参数，使其能安全放入单引号 JS 字符串中
                String safeData = data == null ? null : data.replace("\\", "\\\\")
                        .replace("'", "\\'")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r");
                // Backslashes are doubled first so the escapes added after them are not doubled
                // again; funcName payFail with data a'b gives javascript:payFail('a\'b'). A null
                // data is formatted as the text null, and funcName is inserted unescaped.
                String cmd = String.format("javascript:%s('%s')", funcName, safeData);
                // A javascript: URL runs in the current page; if the named global function is
                // missing, the error stays in JS and nothing is raised in Java.
                mWebView.loadUrl(cmd);
            }
        });
    }

    @Override
    public void goLastStepSuccess(String data) {
        // A callback with no matching request method in this class.
        callJs("goLastStepSuccess", data);
    }

    ////////////////////////////////////////////////////////////////////////
    @JavascriptInterface
    public void debugLog(String tag) {
        // An extra JS entry point that is not in the interface; it logs like logcat but with a
        // different prefix.
        Log.e(TAG, "debugLog:" + tag);
    }


    // 震动
    @Override
    @JavascriptInterface
    public void vibrator(String data) {
        // data must be a decimal integer string, or Integer.parseInt throws NumberFormatException;
        // the cast also requires mContext to be an Activity.
        VibratorTool.vibrate((Activity) mContext, Integer.parseInt(data));
    }

    ////////////////////////////////////////////////////////////////////////
    // 退出应用程序
    @Override
    @JavascriptInterface
    public void exitGame() {
        // Ends the process at once with status 0, so activity lifecycle callbacks such as
        // onDestroy do not run.
        System.exit(0);
    }

    /* ********************* 评分相关函数 BEGIN********************** */
    // 预加载准备评分功能
    @Override
    @JavascriptInterface
    public void loadRating() {
        // Delegates to Rating; ratingStatus and ratingFinish below relay their data to the page
        // under the same names.
        Rating.instance().loadRating();
    }

    @Override
    public void ratingStatus(String data) {
        callJs("ratingStatus", data);
    }

    // 显示评分对话框
    @Override
    @JavascriptInterface
    public void showRating() {
        // Opens the rating dialog through the same Rating instance that loadRating prepared.
        Rating.instance().showRating();
    }

    @Override
    public void ratingFinish(String data) {
        callJs("ratingFinish", data);
    }

    /* ********************* 评分相关函数 END**************************/



}
