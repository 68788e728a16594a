/*
 * Retry click handler for the SSL error page: it clears the popup's content container, reattaches
 * the window's WebView there and reloads the window's URL.
 */
package com.baidu.swan.apps.view;

import android.view.View;

/**
 * WebView SSL Error 重试逻辑
 *
 */
public class SslErrorReloadListener implements View.OnClickListener {

    private final WebPopViewClient client;

    public SslErrorReloadListener(WebPopViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(View v) {
        // Removing every child drops the error view that WebPopViewClient added to this container.
        SwanAppWebPopWindow.getContentContainer(client.popWindow).removeAllViews();
        client.popWindow.webViewHost.attach(SwanAppWebPopWindow.getContentContainer(client.popWindow),
                client.popWindow.webViewWidget.getWebView());
        client.popWindow.webViewHost.loadUrl(SwanAppWebPopWindow.getUrl(client.popWindow));
    }
}
