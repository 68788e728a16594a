/*
 * Stand-in for the maker's Sailor web kernel (com.baidu.browser.sailor), which is not served: the
 * listener of the downloads a page starts. BdSailorWebView hands the platform view's downloads to
 * onDownloadStart; the platform view starts no flash or video downloads of its own.
 */
package com.baidu.browser.sailor;

public interface ISailorDownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    void onDownloadFlash(String url);

    void onPlayVideo(String dataUrl);
}
