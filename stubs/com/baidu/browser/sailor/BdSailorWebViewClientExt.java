/*
 * Stand-in for the Sailor web kernel's extended client (not served): the paint timings the kernel
 * reports for a page. BdSailorWebView calls them from what the platform WebView reports: the first
 * paint and first contentful paint when the page's content is visible, the first screen when the
 * page has loaded; the first text and image paints are never called.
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
