/*
 * Click handler for an error view's retry control. It reloads the page only when the network is
 * reachable and, if the widget needs a domain check, only when the current URL passes UrlHelper.
 * After reloading it hides the error.
 */
package app.swan.webview.frame;

import android.view.View;

import com.baidu.swan.apps.network.SwanAppNetworkUtils;

import app.lib.swan.core.security.domain.UrlHelper;
import app.swan.webview.frame.BaseWebWidget.ErrorActionView;
import app.swan.webview.frame.BaseWebWidget.PageClient;

public class BaseWebWidget$PageClient$ReloadClickListener implements View.OnClickListener {
    public final ErrorActionView errorActionView;
    public final PageClient pageClient;

    public BaseWebWidget$PageClient$ReloadClickListener(PageClient pageClient, ErrorActionView errorActionView) {
        this.pageClient = pageClient;
        this.errorActionView = errorActionView;
    }

    @Override
    public void onClick(View v) {
        if (!SwanAppNetworkUtils.isNetworkAvailable(pageClient.widget.getWebView().getContext())) {
            return;
        }
        if (pageClient.widget.needsDomainCheck() && !UrlHelper.isAllowedUrl(pageClient.widget.getWebView().getUrl())) {
            return;
        }
        pageClient.widget.getWebView().reload();
        errorActionView.hideError();
        // Puts the widget back as hook handler, replacing any handler set earlier, such as the one
        // a back navigation installs for error code 3.
        pageClient.widget.getWebView().setOnWebViewHookHandler(pageClient.widget);
    }
}
