package com.baidu.baike.activity.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.baike.R;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * A screen of one web page: a title bar (back, close, title, right button), a progress bar, the
 * web view and a network-error view that reloads on a tap. Subclasses say which URL it shows and
 * react to the page's progress.
 */
public abstract class BaseWebActivity extends RxAppCompatActivity {
    public SystemWebView webView;
    public View titleBar;
    public boolean fullScreen;
    /** Whether a page was asked to load; back goes back in the page's history only then. */
    public boolean urlLoaded;

    private ViewGroup rootLayout;
    private TextView titleView;
    private View closeButton;
    private View rightButton;
    private ProgressBar progressBar;
    private View errorView;

    /** The page this screen was opened with. */
    public abstract String getUrl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        initViews();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initViews() {
        rootLayout = findViewById(R.id.web_root);
        titleBar = findViewById(R.id.web_title_bar);
        titleView = findViewById(R.id.web_title);
        closeButton = findViewById(R.id.web_close);
        rightButton = findViewById(R.id.web_right);
        progressBar = findViewById(R.id.web_progress);
        errorView = findViewById(R.id.web_error);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(enableJavascript());
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new BaseWebChromeClient());
        findViewById(R.id.web_back).setOnClickListener(this::onBackClick);
        closeButton.setOnClickListener(this::onCloseClick);
        rightButton.setOnClickListener(this::onRightClick);
        errorView.setOnClickListener(v -> loadUrl(getUrl()));
        showCloseButton(false);
    }

    public boolean enableJavascript() {
        return false;
    }

    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            showNetworkError();
            return;
        }
        urlLoaded = true;
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.setupCookie(url);
        webView.loadUrl(url);
    }

    /** Loads the current page again with the cookies of the account now signed in. */
    public void syncCookieAndReload() {
        webView.setupCookie(webView.getUrl());
        webView.reload();
    }

    public void showNetworkError() {
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
    }

    public void setTitleBarVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    public void setRightButtonVisible(boolean visible) {
        rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showCloseButton(boolean show) {
        closeButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void onCloseClick(View view) {
        finish();
    }

    public void onRightClick(View view) {
    }

    /** Called after the page went back one step in its history. */
    public void onBackNavigated() {
    }

    /** Called when a page finished loading. */
    public void refreshNavigation() {
    }

    /** Called when the progress bar is hidden at the end of a load. */
    public void hideProgress() {
    }

    public void onResultSuccess() {
    }

    public void onResultFailed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && urlLoaded && webView.canGoBack()) {
            webView.goBack();
            onBackNavigated();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /** Shows the page's loading progress and takes its title when none was given. */
    public class BaseWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            if (newProgress >= 100) {
                hideProgress();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (TextUtils.isEmpty(titleView.getText()) && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }
    }

    /** Keeps http and https links in this web view; a failed main page shows the error view. */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            refreshNavigation();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (TextUtils.equals(failingUrl, view.getUrl())) {
                showNetworkError();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return !(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://"));
        }
    }
}
