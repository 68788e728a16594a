/*
 * Navigation callback used while an error view is shown. A back press hides the error, makes the
 * widget the hook handler again and returns false. filterResult passes its argument back
 * unchanged.
 */
package app.swan.webview.frame;

import app.lib.swan.core.webview.callback.NavigationCallback;
import app.swan.webview.frame.BaseWebWidget.ErrorActionView;
import app.swan.webview.frame.BaseWebWidget.PageClient;

public class BaseWebWidget$PageClient$RetryCallback implements NavigationCallback {
    public final PageClient pageClient;
    public final ErrorActionView errorActionView;

    public BaseWebWidget$PageClient$RetryCallback(PageClient pageClient, ErrorActionView errorActionView) {
        this.pageClient = pageClient;
        this.errorActionView = errorActionView;
    }

    @Override
    public boolean onBackPressed() {
        errorActionView.hideError();
        pageClient.widget.getWebView().setOnWebViewHookHandler(pageClient.widget);
        return false;
    }

    @Override
    public boolean filterResult(boolean isHandled) {
        return isHandled;
    }
}
