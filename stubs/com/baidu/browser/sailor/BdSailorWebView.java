/*
 * Stand-in for the maker's Sailor web kernel view (com.baidu.browser.sailor), which is not served:
 * it hands on to the platform's android.webkit.WebView. The page client set on it hears the
 * platform view's page callbacks; the paint-timing client (the kernel's extension) is kept but the
 * platform view reports no paint timings.
 */
package com.baidu.browser.sailor;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class BdSailorWebView extends WebView {
    private BdSailorWebViewClientExt clientExt;
    private boolean destroyed;

    public BdSailorWebView(Context context) {
        super(context);
    }

    public void setWebViewClient(final BdSailorWebViewClient client) {
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(BdSailorWebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(BdSailorWebView.this, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                client.doUpdateVisitedHistory(BdSailorWebView.this, url, isReload);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(BdSailorWebView.this, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                return client.shouldInterceptRequest(BdSailorWebView.this, new com.baidu.webkit.sdk.WebResourceRequest() {
                    @Override
                    public android.net.Uri getUrl() {
                        return request.getUrl();
                    }

                    @Override
                    public boolean isForMainFrame() {
                        return request.isForMainFrame();
                    }

                    @Override
                    public boolean isRedirect() {
                        return request.isRedirect();
                    }

                    @Override
                    public boolean hasGesture() {
                        return request.hasGesture();
                    }

                    @Override
                    public String getMethod() {
                        return request.getMethod();
                    }

                    @Override
                    public Map<String, String> getRequestHeaders() {
                        return request.getRequestHeaders();
                    }
                });
            }
        });
    }

    public void setWebViewClientExt(BdSailorWebViewClientExt clientExt) {
        this.clientExt = clientExt;
    }

    public BdSailorWebViewClientExt getWebViewClientExt() {
        return clientExt;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Hands the platform view's downloads to the kernel's download listener.
     */
    public void setDownloadListener(ISailorDownloadListener listener) {
        super.setDownloadListener(listener::onDownloadStart);
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }
}
