/*
 * Connects the SSL error dialog's three choices to the engine's SslErrorHandler for one failed
 * request. Proceed continues the load despite the error, and reject cancels it. Show-again
 * re-enters the client's onReceivedSslError with the same web view, handler and error.
 */
package com.baidu.swan.apps.core;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.core.dialog.WebViewDialogs;

public class SwanAppWebViewManager$SwanAppWebViewClient$1 implements WebViewDialogs.SslErrorListener {
    public final SwanAppWebViewManager.SwanAppWebViewClient client;
    public final SslError error;
    public final SslErrorHandler handler;
    public final BdSailorWebView webView;

    public SwanAppWebViewManager$SwanAppWebViewClient$1(SwanAppWebViewManager.SwanAppWebViewClient swanAppWebViewClient, SslErrorHandler sslErrorHandler, BdSailorWebView bdSailorWebView, SslError sslError) {
        this.client = swanAppWebViewClient;
        this.handler = sslErrorHandler;
        this.webView = bdSailorWebView;
        this.error = sslError;
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.SslErrorListener
    public void onProceed() {
        // The load continues despite the certificate error reported in error.
        this.handler.proceed();
    }

    // Shows the SSL error prompt again for the same request.
    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.SslErrorListener
    public void onShowAgain() {
        // No handler method is called here. The request is answered only by a later onProceed or
        // onReject on the dialog this call raises.
        this.client.onReceivedSslError(this.webView, this.handler, this.error);
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.SslErrorListener
    public void onReject() {
        // Cancelling stops the load of the request that failed the SSL check.
        this.handler.cancel();
    }
}
