/*
 * Connects an HTTP authentication dialog to the engine's HttpAuthHandler for one host and realm.
 * On proceed it stores the entered credentials on the web view, when there is one, and then
 * answers the handler with them. On cancel it cancels the request.
 */
package com.baidu.swan.apps.core;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.swan.apps.core.dialog.WebViewDialogs;
import com.baidu.webkit.sdk.HttpAuthHandler;

public class SwanAppWebViewManager$SwanAppWebViewClient$2 implements WebViewDialogs.HttpAuthListener {
    public final HttpAuthHandler val$authHandler;
    public final SwanAppWebViewManager.SwanAppWebViewClient val$client;
    public final String val$realm;
    public final String val$host;
    public final BdSailorWebView val$webView;

    public SwanAppWebViewManager$SwanAppWebViewClient$2(SwanAppWebViewManager.SwanAppWebViewClient swanAppWebViewClient, BdSailorWebView bdSailorWebView, String host, String realm, HttpAuthHandler httpAuthHandler) {
        this.val$client = swanAppWebViewClient;
        this.val$webView = bdSailorWebView;
        this.val$host = host;
        this.val$realm = realm;
        this.val$authHandler = httpAuthHandler;
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.HttpAuthListener
    public void onProceed(String username, String password) {
        // With a null web view the credentials are still sent to the handler but are not stored
        // for the host and realm.
        if (this.val$webView != null) {
            this.val$webView.setHttpAuthUsernamePassword(this.val$host, this.val$realm, username, password);
        }
        // The handler is answered after the storing step, whether or not the web view was null.
        this.val$authHandler.proceed(username, password);
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.HttpAuthListener
    public void onCancel() {
        // Nothing is stored on cancel; the handler aborts the authentication request.
        this.val$authHandler.cancel();
    }
}
