package swan.framework.apps.core.webview.client;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

/**
 * The web view listener that lets every url load and ignores every event; listeners override
 * what they need.
 */
public class SwanAppWebViewClient implements UbcHolder {

    @Override
    public boolean shouldHandleUrl(String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    @Override
    public void onPageLoaded(String url) {
    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onProgress(String url) {
    }

    @Override
    public void goBack() {
    }

    @Override
    public void setUrl(String url) {
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
    }

    @Override
    public void onReceivedHttpError(int errorCode) {
    }
}
