/*
 * Stand-in for the maker's Sailor web kernel view (com.baidu.browser.sailor), which is not served:
 * it hands on to the platform's android.webkit.WebView. The page client set on it hears the
 * platform view's page callbacks; the paint-timing client (the kernel's extension) hears what the
 * platform reports of painting: a page's content made visible (onPageCommitVisible) as its first
 * paint and first contentful paint, a page loaded (onPageFinished) as its first screen painted.
 * The platform reports no first text or image paint. Either client may be set without the other.
 * A platform client set on the view before them (the page holder's) still hears what they do not
 * take: a load error, a certificate error and a site's sign-in request.
 */
package com.baidu.browser.sailor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class BdSailorWebView extends WebView {
    private BdSailorWebViewClient client = new BdSailorWebViewClient();
    private BdSailorWebViewClientExt clientExt;
    private WebViewClient platformBefore = new WebViewClient();
    private boolean destroyed;

    public BdSailorWebView(Context context) {
        super(context);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        platformBefore = client;
        super.setWebViewClient(client);
    }

    public void setWebViewClient(BdSailorWebViewClient client) {
        this.client = client;
        super.setWebViewClient(platformClient);
    }

    /**
     * The platform view's callbacks, handed on to the page client and the paint-timing client; the
     * errors and sign-in requests to the platform client set before.
     */
    private final WebViewClient platformClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(BdSailorWebView.this, url, favicon);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            if (clientExt != null) {
                clientExt.onFirstPaintDidExt(BdSailorWebView.this, url);
                clientExt.onFirstContentfulPaintExt(BdSailorWebView.this, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(BdSailorWebView.this, url);
            if (clientExt != null) {
                clientExt.onFirstScreenPaintFinishedExt(BdSailorWebView.this, url);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            client.doUpdateVisitedHistory(BdSailorWebView.this, url, isReload);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            platformBefore.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            platformBefore.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            platformBefore.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(BdSailorWebView.this, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
            WebResourceResponse response = client.shouldInterceptRequest(BdSailorWebView.this, new com.baidu.webkit.sdk.WebResourceRequest() {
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
            return response != null ? response : fromWebCache(request.getUrl().toString());
        }
    };

    /** The kernel's memory cache of local resources, shared by all its web views: url -> bytes. */
    private static final Map<String, byte[]> WEB_CACHE = new java.util.LinkedHashMap<>(16, 0.75f, true);
    private static final java.util.Set<String> KEPT = new java.util.HashSet<>();
    private static final int WEB_CACHE_SIZE = 64;

    /**
     * Reads a local (file://) resource into the kernel's memory cache, so pages load it from memory;
     * a kept one stays, the others give way to newer ones past the cache's size.
     */
    public static void addToWebCache(String url, boolean keepResource) {
        if (url == null || !url.startsWith("file://")) {
            return;
        }
        byte[] data;
        try {
            data = java.nio.file.Files.readAllBytes(new java.io.File(url.substring("file://".length())).toPath());
        } catch (java.io.IOException | RuntimeException e) {
            return;
        }
        synchronized (WEB_CACHE) {
            WEB_CACHE.put(url, data);
            if (keepResource) {
                KEPT.add(url);
            }
            java.util.Iterator<String> it = WEB_CACHE.keySet().iterator();
            while (WEB_CACHE.size() > WEB_CACHE_SIZE && it.hasNext()) {
                String key = it.next();
                if (!KEPT.contains(key)) {
                    it.remove();
                }
            }
        }
    }

    /**
     * @return the cached resource of the url, null when it is not in the memory cache
     */
    public static WebResourceResponse fromWebCache(String url) {
        byte[] data;
        synchronized (WEB_CACHE) {
            data = WEB_CACHE.get(url);
        }
        if (data == null) {
            return null;
        }
        String type = android.webkit.URLUtil.guessFileName(url, null, null).endsWith(".js")
                ? "application/javascript" : android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(url));
        return new WebResourceResponse(type, "UTF-8", new java.io.ByteArrayInputStream(data));
    }

    public void setWebViewClientExt(BdSailorWebViewClientExt clientExt) {
        this.clientExt = clientExt;
        super.setWebViewClient(platformClient);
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
