/*
 * Listens for the result of loading one URL into one web view. Success does nothing. An error
 * posts a BackNavigateTask through ThreadUtils2 with only the numeric error code, so the message
 * text goes unused.
 */
package app.swan.webview.frame;

import com.baidu.browser.sailor.BdSailorWebView;

import app.lib.swan.core.security.domain.UrlHelper;
import app.home.launch.ThreadUtils2;
import app.swan.webview.frame.BaseWebWidget.PageClient;

public class BaseWebWidget$PageClient$LoadCallback implements UrlHelper.WebLoadListener {
    public final PageClient pageClient;
    public final BdSailorWebView webView;
    public final String url;

    public BaseWebWidget$PageClient$LoadCallback(PageClient pageClient, BdSailorWebView webView, String url) {
        this.pageClient = pageClient;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int error, String message) {
        ThreadUtils2.post(new BaseWebWidget$PageClient$LoadCallback$BackNavigateTask(this, error));
    }
}
