/*
 * Stand-in for the Sailor web kernel's extended client (not served): the paint timings the kernel
 * reports for a page. The platform WebView reports none, so these are never called here.
 */
package com.baidu.browser.sailor;

public class BdSailorWebViewClientExt {

    public void onFirstPaintDidExt(BdSailorWebView view, String url) {
    }

    public void onFirstScreenPaintFinishedExt(BdSailorWebView view, String url) {
    }

    public void onFirstContentfulPaintExt(BdSailorWebView view, String url) {
    }

    public void onFirstImagePaintExt(BdSailorWebView view, String url) {
    }

    public void onFirstTextPaintExt(BdSailorWebView view, String url) {
    }
}
