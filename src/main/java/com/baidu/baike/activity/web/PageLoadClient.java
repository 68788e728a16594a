/*
 * Web view client that reports page starts and finishes to WebActivity and intercepts app account
 * links before the base client handles a navigation. The error overrides only delegate to the base
 * class.
 */
package com.baidu.baike.activity.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class PageLoadClient extends BaseWebActivity.PageWebViewClient {
    private final WebActivity webActivity;

    public PageLoadClient(WebActivity activity) {
        // The base client is an inner class of BaseWebActivity, so its constructor needs the
        // enclosing activity as qualifier.
        activity.super();
        webActivity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webActivity.setPageFinished(true);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webActivity.notifyPageStarted(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            webActivity.setCurrentUrl(url);
        }

        // Account links are consumed here, and returning true stops the web view from loading
        // them; every other URL goes to the base handling.
        if (webActivity.handleAccountScheme(uri)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

}
