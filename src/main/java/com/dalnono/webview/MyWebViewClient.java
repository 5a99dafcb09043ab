/*
 * Client that passes page-finished events straight to the default WebViewClient handling, changing
 * nothing.
 */
package com.dalnono.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }
}
