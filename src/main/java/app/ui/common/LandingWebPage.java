package app.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.BdSailorWebViewClient;
import com.baidu.browser.sailor.ISailorDownloadListener;

import app.delegate.web.WebViewHolder;
import app.web.adapter.SwanWebView;
import swan.framework.apps.core.webview.client.UbcHolder;

/**
 * A web page the host shows on its own, outside any mini-app page (an ad's landing page): the
 * kernel's web view, with the page listener set on it told of the urls it is asked to open and
 * the pages it has loaded.
 */
public class LandingWebPage implements WebViewHolder, SwanWebView {
    private final BdSailorWebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public LandingWebPage(Context context) {
        webView = new BdSailorWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    public void setWebViewClient(final UbcHolder listener) {
        webView.setWebViewClient(new BdSailorWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(BdSailorWebView view, String url) {
                return listener.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageFinished(BdSailorWebView view, String url) {
                listener.onPageFinished(url);
                listener.onPageLoaded(url);
            }
        });
    }

    @Override
    public SwanWebView getWebView() {
        return this;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public int getWebViewScrollY() {
        return webView.getScrollY();
    }

    @Override
    public int getWebViewScrollX() {
        return webView.getScrollX();
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void setDownloadListener(ISailorDownloadListener listener) {
        webView.setDownloadListener(listener);
    }
}
