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
import com.baidu.baike.activity.scheme.SchemeHandler;
import com.baidu.baike.common.account.AccountManager;
import com.baidu.baike.common.activity.BaseTitleActivity;
import com.baidu.baike.common.app.AppConfig;
import com.baidu.baike.common.app.AppSession;
import com.baidu.baike.common.util.StringUtils;
import com.baidu.baike.common.web.BaseWebView;
import com.umeng.socialize.UMShareAPI;
import d.a.b_2;

/**
 * activity名称 JsBaseWebActivity
 * 说明  网页容器基类
 */
public class JsBaseWebActivity extends BaseTitleActivity {

    protected static final String URL_KEY = "url_key";
    protected static final int REQUEST_LOGIN = 1111;

    protected ViewGroup contentLayout;
    protected BaseWebView webView;
    protected ProgressBar progressBar;
    protected FrameLayout bottomLayout;
    protected String url;
    protected static final String TAG = "BaseWebActivity";

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1001 && AccountManager.getInstance().isLogin()) {
            AppSession.refresh();
            webView.setupCookie(webView.getUrl());
            webView.reload();
        }
    }

    protected void initViews() {
        setContentView(R.layout.activity_web);
        contentLayout = (ViewGroup) findViewById(R.id.layout_content);
        webView = (BaseWebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(!AppConfig.IS_RELEASE);
        }
        bottomLayout = (FrameLayout) findViewById(R.id.bottom_layout);
        addBottomView(createBottomView());
    }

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
        registerMessageHandler(messageHandler, 2002, 2003, 2001);
    }

    @Override
    protected void onRefresh() {
        webView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
            onPageLoadComplete();
        }
    }

    public void onPageLoadComplete() {

    }

    protected class JsWebViewClient extends WebViewClient {

        String currentUrl;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isIntercept = false;
            b_2.a(TAG).c("shouldOverrideUrlLoading: %s", url);
            Uri uri = Uri.parse(url);
            if (AppConfig.SCHEME.equals(uri.getScheme())) {
                SchemeHandler.getInstance().handle(JsBaseWebActivity.this, url);
                isIntercept = true;
            } else {
                isIntercept = super.shouldOverrideUrlLoading(view, url);
            }
            return isIntercept;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap faviconBitmap) {
            super.onPageStarted(view, url, faviconBitmap);
            b_2.a(TAG).c("onPageStarted: %s", url);
            currentUrl = url;
            JsBaseWebActivity.this.url = url;
            showContentView();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            b_2.a(TAG).c("onPageFinished: %s", url);
            JsBaseWebActivity.this.url = url;
            WebSettings settings = view.getSettings();
            if (settings != null) {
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
            b_2.a(TAG).c("onReceivedError: %s:", "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
            if (failingUrl.equals(currentUrl)) {
                view.stopLoading();
                showErrorView();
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
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            contentLayout.removeAllViews();
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
