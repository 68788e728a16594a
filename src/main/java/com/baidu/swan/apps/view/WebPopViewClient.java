/*
 * Forwards the popup WebView's load callbacks to an optional UbcHolder and drives the popup's
 * error and back-button UI. An SSL or HTTP error sets errorOccurred and adds an inflated retry
 * view to the window's content container, whose button reattaches the WebView and reloads. A plain
 * onReceivedError only sets the flag. While the flag is set, onPageFinished skips the callback,
 * the page count and the back-button update.
 */
package com.baidu.swan.apps.view;

import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.widget.LinearLayout;

import swan.framework.apps.core.R;
import swan.framework.apps.core.webview.client.SwanAppWebViewClient;
import swan.framework.apps.core.webview.client.UbcHolder;

/**
 * 弹窗 WebView 的加载回调，出错时展示重试页
 *
 */
public class WebPopViewClient extends SwanAppWebViewClient {

    final SwanAppWebPopWindow popWindow;
    private final UbcHolder callback;
    public boolean errorOccurred = false;

    public WebPopViewClient(SwanAppWebPopWindow popWindow, UbcHolder callback) {
        this.popWindow = popWindow;
        this.callback = callback;
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // No retry view is added here, unlike in the SSL and HTTP handlers.
        errorOccurred = true;
        if (callback != null) {
            callback.onReceivedError(errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        errorOccurred = true;
        if (callback != null) {
            callback.onReceivedSslError(handler, error);
        }

        Context context = SwanAppWebPopWindow.getContext(popWindow);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no root, then added to the window's content container as a new child.
        LinearLayout errorView = (LinearLayout) inflater.inflate(R.layout.aiapps_server_request_error_view, null);
        errorView.setBackgroundColor(Color.WHITE);
        View errorReload = errorView.findViewById(R.id.empty_btn_reload);
        // The retry listener gets this client so it can reach the window's container, WebView host
        // and URL.
        errorReload.setOnClickListener(new SslErrorReloadListener(this));
        SwanAppWebPopWindow.getContentContainer(popWindow).addView(errorView);
    }

    @Override
    public void onReceivedHttpError(int errorCode) {
        errorOccurred = true;
        if (callback != null) {
            callback.onReceivedHttpError(errorCode);
        }

        Context context = SwanAppWebPopWindow.getContext(popWindow);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout errorView = (LinearLayout) inflater.inflate(R.layout.aiapps_server_request_error_view, null);
        errorView.setBackgroundColor(Color.WHITE);
        View errorReload = errorView.findViewById(R.id.empty_btn_reload);
        errorReload.setOnClickListener(new HttpErrorReloadListener(this));
        SwanAppWebPopWindow.getContentContainer(popWindow).addView(errorView);
    }

    @Override
    public void onPageFinished(String url) {
        if (errorOccurred) {
            return;
        }
        errorOccurred = false;
        if (callback != null) {
            callback.onPageFinished(url);
        }
        // Each successful finish adds one to the page count. The back button shows only when the
        // window does not hide it, more than one page has finished and the WebView can go back,
        // e.g. on the second finished page after following a link.
        SwanAppWebPopWindow.addPageCount(popWindow, 1);
        if (!SwanAppWebPopWindow.isBackHidden(popWindow)
                && SwanAppWebPopWindow.getPageCount(popWindow) > 1
                && popWindow.webViewWidget.canGoBack()) {
            SwanAppWebPopWindow.getBackButton(popWindow).setVisibility(View.VISIBLE);
        } else {
            SwanAppWebPopWindow.getBackButton(popWindow).setVisibility(View.GONE);
        }
    }
}
