package swan.framework.apps.core.webview.client;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

/**
 * Listens to a mini-app web view: the urls it loads and the errors it meets. A page hands one to
 * its web widget; SwanAppWebViewClient is the listener that does nothing.
 */
public interface UbcHolder {

    /**
     * @return whether the listener wants this page's load events
     */
    boolean shouldHandleUrl(String url);

    /**
     * @return true when the listener handled the url and the web view must not load it
     */
    boolean shouldOverrideUrlLoading(String url);

    void onPageLoaded(String url);

    void onPageFinished(String url);

    void onProgress(String url);

    void goBack();

    /**
     * The url of the page that finished loading.
     */
    void setUrl(String url);

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onReceivedSslError(SslErrorHandler handler, SslError error);

    void onReceivedHttpError(int errorCode);
}
