/*
 * Wraps a supplied WebView that shows the game page: the constructor enables scripts, storage,
 * file access, zoom and multiple windows, attaches the custom client and the bridge object, then
 * loads the game URL with the channel appended as a query parameter. reloadGame refreshes whatever
 * page is current in that same view.
 */
package com.dalnono.webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sdk.jsb.JSBridge;
import com.dalnono.Constants;

public class MyWebView {

    private static final String TAG = "wfq";
    private final WebView mWebView;

    public MyWebView(Context context, WebView mWebView, JSBridge jsBridge) {
        this.mWebView = mWebView;
        WebSettings mWebSettings = this.mWebView.getSettings();
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Loads skip the cache and go to the network, even though app cache is enabled above.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new MyWebViewClient());
        // Page scripts reach the bridge through the global name myGameWebView, so renaming it
        // breaks calls from the page.
        mWebView.addJavascriptInterface(jsBridge, "myGameWebView");

        // 可调试版本允许调试模式
        WebView.setWebContentsDebuggingEnabled(
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        Log.e(TAG, "MyWebView: init Url--->" + Constants.GAME_URL);
        // The channel is added after '?', so the game URL must not already carry a query string.
        mWebView.loadUrl(Constants.GAME_URL + "?GAME_CHANNEL=" + Constants.GAME_CHANNEL);
    }

    /**
     * 重新加载游戏页面
     */
    public void reloadGame() {
        Log.e(TAG, "reloadGame: true");
        mWebView.reload();
    }
}
