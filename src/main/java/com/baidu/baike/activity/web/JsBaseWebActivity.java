/*
 * Hosts a web page in a SystemWebView-backed activity with no title bar, and serves as the base
 * that the external and internal page activities build on. onCreate runs initViews and then
 * initListeners. initViews inflates the layout, finds the web view, progress bar and bottom
 * container, and attaches whatever createBottomView returns. Subclasses install the inner chrome
 * and view clients and override the empty hooks for back navigation, page reset and load
 * completion. Bus subscriptions gathered in a CompositeDisposable live until onDestroy clears
 * them, and the back key walks the page history before it leaves the activity.
 */
package com.baidu.baike.activity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BaseFragment;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.umeng.socialize.UMShareAPI;

import app.account3.AccountManager;
import app.eventbus2.ResultListener;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.scheme.SchemeManager;
import app.storage.StringUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * activity名称 JsBaseWebActivity
 * 说明  网页容器基类
 */
public class JsBaseWebActivity extends BaseTitleActivity {

    /**
     * Intent extra under which callers pass the page to open; subclasses read it in their
     * initViews.
     */
    protected static final String URL_KEY = "url_key";
    protected static final int REQUEST_LOGIN = 1111;

    protected ViewGroup contentLayout;
    protected SystemWebView webView;
    /**
     * Holds every subscription made through registerMessageHandler so onDestroy can drop them all
     * in one call.
     */
    private final CompositeDisposable messageHandlers = new CompositeDisposable();
    protected ProgressBar progressBar;
    protected FrameLayout bottomLayout;
    /**
     * Last known page address: set by loadUrl2 and kept in step by onPageStarted and
     * onPageFinished. Subclasses key per-page state by its hash.
     */
    protected String url;
    protected static final String TAG = "BaseWebActivity";

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come first because listener setup in subclasses uses the web view and
        // bottom bar it creates.
        initViews();
        initListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so share flows started from this page get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result 1001 while logged in refreshes the session, re-applies
        // cookies for the shown page and reloads it so the page sees the new login.
        if (requestCode == 1 && resultCode == 1001 && AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().refreshSession();
            webView.setupCookie(webView.getUrl());
            webView.reload();
        }
    }

    protected void initViews() {
        setContentView(R.layout.activity_web);
        contentLayout = (ViewGroup) findViewById(R.id.layout_content);
        webView = (SystemWebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection of the page follows the app's debuggable flag; the API exists from
            // KitKat on.
            WebView.setWebContentsDebuggingEnabled(AppGlobals.isDebuggable);
        }
        bottomLayout = (FrameLayout) findViewById(R.id.bottom_layout);
        // contentLayout is assigned before this call because subclass bars attach to it. The base
        // createBottomView returns null, which addBottomView ignores, so the base page gets an
        // empty bottom area.
        addBottomView(createBottomView());
    }

    /**
     * Null or empty addresses are ignored. Cookies are set before the load so the first request
     * carries them, and any exception is printed and swallowed.
     */
    protected void loadUrl2(String url) {
        try {
            if (!StringUtils.isEmpty(url)) {
                this.url = url;
                webView.setupCookie(url);
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initListeners() {
        WebMessageHandler messageHandler = new WebMessageHandler(this);
        // Subscribes a WebMessageHandler to bus keys 2002, 2003 and 2001.
        registerMessageHandler(messageHandler, 2002, 2003, 2001);
    }

    /** The handler gets the bus messages (app.rxbus) of the given keys on the main thread until the page closes. */
    protected void registerMessageHandler(ResultListener handler, int... keys) {
        messageHandlers.add(BaseFragment.listen(handler, keys));
    }

    @Override
    public void onErrorClicked() {
        // Retry on the error view reloads the current page.
        webView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down with page history is handled here: the page steps back, both hooks
        // run, and true consumes the key. Otherwise the default handling leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
            webView.goBack();
            onWebGoBack();
            resetPageState();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    protected void onWebGoBack() {

    }

    protected void resetPageState() {

    }

    protected class BaseWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Anything above 80 counts as loaded. For example, 85 runs the hook and hides the bar,
            // while 40 shows the bar at 40. The hook can therefore fire many times per page.
            if (progress > 80) {
                onPageLoadComplete();
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title arriving also counts as load completion, so onPageLoadComplete
            // implementations must tolerate repeated calls.
            onPageLoadComplete();
        }
    }

    public void onPageLoadComplete() {

    }

    protected class JsWebViewClient extends WebViewClient {

        /**
         * Address of the last started main page, so onReceivedError can tell the page's own
         * failure from that of a sub-request.
         */
        String currentUrl;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isIntercept = false;
            AppLogger.debug(TAG, "shouldOverrideUrlLoading: %s", url);
            Uri uri = Uri.parse(url);
            // Links that use the app's own scheme go to SchemeManager and are consumed; all others
            // get the default handling.
            if (SchemeManager.schemeName.equals(uri.getScheme())) {
                SchemeManager.getInstance().handleUrl(JsBaseWebActivity.this, url, null);
                isIntercept = true;
            } else {
                isIntercept = super.shouldOverrideUrlLoading(view, url);
            }
            return isIntercept;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap faviconBitmap) {
            super.onPageStarted(view, url, faviconBitmap);
            AppLogger.debug(TAG, "onPageStarted: %s", url);
            currentUrl = url;
            JsBaseWebActivity.this.url = url;
            showContent();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            AppLogger.debug(TAG, "onPageFinished: %s", url);
            JsBaseWebActivity.this.url = url;
            WebSettings settings = view.getSettings();
            if (settings != null) {
                // Image loading is switched on and network images are unblocked once the page
                // finishes, whatever the earlier settings were.
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                settings.setBlockNetworkImage(false);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            AppLogger.debug(TAG, "onReceivedError: %s:", "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
            // Only a failure of the page being loaded stops loading and shows the error view;
            // failed sub-resources leave the page as it is.
            if (failingUrl.equals(currentUrl)) {
                view.stopLoading();
                showError();
            }
        }


    }

    protected void addBottomView(View bottomView) {
        if (bottomLayout != null && bottomView != null) {
            bottomLayout.addView(bottomView);
        }
    }

    protected View createBottomView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Forwards lifecycle to the web view so page timers and media pause and resume with
            // the activity.
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the subscriptions stops message handlers from reaching this activity after it
        // is gone.
        messageHandlers.clear();
        if (webView != null) {
            // Loading is stopped and the layouts are cleared before destroy, which comes last.
            webView.stopLoading();
            contentLayout.removeAllViews();
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
