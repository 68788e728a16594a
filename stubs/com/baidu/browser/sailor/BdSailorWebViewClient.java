/*
 * Stand-in for the Sailor web kernel's page client (not served): what a BdSailorWebView tells about
 * the pages it loads. The default lets every page load as the platform WebView would.
 */
package com.baidu.browser.sailor;

import android.graphics.Bitmap;

import com.baidu.webkit.sdk.WebResourceRequest;
import com.baidu.webkit.sdk.WebResourceResponse;

public class BdSailorWebViewClient {

    public void onPageStarted(BdSailorWebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(BdSailorWebView view, String url) {
    }

    public void doUpdateVisitedHistory(BdSailorWebView view, String url, boolean isReload) {
    }

    public boolean shouldOverrideUrlLoading(BdSailorWebView view, String url) {
        return false;
    }

    public WebResourceResponse shouldInterceptRequest(BdSailorWebView view, WebResourceRequest request) {
        return null;
    }
}
