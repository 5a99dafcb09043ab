/*
 * Runs the single game screen: it inflates a layout, initializes payment, analytics and ads, binds
 * the JavaScript bridge to the WebView, and wraps both in MyWebView. Lifecycle callbacks pause and
 * resume the WebView and forward events to analytics. The back key is routed to the page through
 * the bridge. Layout, theme and view ids are looked up by name through TFRes.
 */
package com.dalnono;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.appsflyer.AppsFlyerLib;
import com.sdk.ad.Ad;
import com.sdk.jsb.JSBridge;
import com.sdk.pay.Pay;
import com.sdk.thirdparty.analytics.Analytics;
import com.sdk.thirdparty.login.Login;
import com.utils.Rating;
import com.dalnono.webview.MyWebView;

/**
 * Hosts the game WebView. mWebView and mFrameLayout are static so other classes can reach them;
 * onDestroy clears both.
 */
public class MainActivity extends Activity {
    private static final String TAG = "wfq";
    public static WebView mWebView = null;
    public static FrameLayout mFrameLayout = null;

    /**
     * Wrapper built from the same WebView and the same bridge singleton that was just bound to it.
     */
    public MyWebView myWebvieIns = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with it. The TFRes ids
        // depend on TFRes.conR, which the application assigns at startup.
        this.setTheme(TFRes.style.AppBaseTheme);

        setContentView(TFRes.layout.activity_main_webview);
        mFrameLayout = findViewById(TFRes.id.adview_container);

        Pay.getInstance().init(this);

        Analytics.getInstance().init(this);

        Ad.getInstance().init(this);

        mWebView = this.findViewById(TFRes.id.webview);

        // The bridge is bound to the WebView before MyWebView receives the bridge instance.
        JSBridge.getInstance().init(this,mWebView);

        myWebvieIns = new MyWebView(this,mWebView, JSBridge.getInstance());

        // Starts the attribution session with this activity. MainApplication already called init
        // and start with the application context.
        AppsFlyerLib.getInstance().start(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Rating.instance().init(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume: 1");
        super.onResume();

        // This check matters because onDestroy sets the static field to null.
        if (mWebView != null) {
            // resumeTimers is process-wide and affects every WebView in the app, not only this
            // one.
            mWebView.resumeTimers();
            mWebView.onResume();

        }

        Analytics.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mWebView != null) {
            mWebView.onPause();
        }

        Analytics.getInstance().onPause();
        Log.e(TAG, "onPause: 1");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: 1");
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart: 1");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to Login so that sign-in flows launched from this activity
        // receive their outcome.
        Login.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        Analytics.getInstance().onDestroy();

        super.onDestroy();

        if (mWebView != null) {
            // 先从父容器移除，再清理并销毁 webview
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }

            mWebView.removeAllViews();

            // Loading an empty page blanks the content before the view is detached from its
            // clients and destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.clearHistory();

            mWebView.destroy();

            // Clearing the static reference keeps other classes from using a destroyed view. It
            // also makes the later null checks in onResume and onPause skip it.
            mWebView = null;
        }
        mFrameLayout = null;
    }

    @Override
    public void onBackPressed() {
        // super runs first and by default finishes the activity; only then is the page told about
        // the back action.
        super.onBackPressed();
        exitSDK();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here without calling super, so the key press is reported to the page
        // through exitSDK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 处理返回键事件
            exitSDK();
            return true; // 表示已经处理了这个事件，不会继续传递给系统默认处理
        }
        return false; // 其他按键事件不处理，交给系统默认处理
    }

    /**
     * Exits nothing itself. It passes an empty string to the bridge's goLastStepSuccess and leaves
     * the back behaviour to the page.
     */
    private void exitSDK() {  // 和退出应用没啥关系
        Log.e(TAG, "返回键操作");
            JSBridge.getInstance().goLastStepSuccess("");
    }

    /**
     * Overlays a full-width button whose click throws a RuntimeException, producing a deliberate
     * crash.
     */
    private void addClashTest() {
    	Button btn = new Button(this);
    	btn.setText("Test Crash");
    	
    	btn.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			throw new RuntimeException("Test Crash");
    		}
		});
    	
    	this.addContentView(btn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
