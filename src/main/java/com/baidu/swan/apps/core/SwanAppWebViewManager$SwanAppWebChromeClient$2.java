/*
 * Bridges a two-outcome JavaScript dialog to its JsResult. onConfirm confirms, while dismissal and
 * cancel both call cancel.
 */
package com.baidu.swan.apps.core;

import com.baidu.swan.apps.core.dialog.WebViewDialogs;
import com.baidu.webkit.sdk.JsResult;

public class SwanAppWebViewManager$SwanAppWebChromeClient$2 implements WebViewDialogs.JsDialogListener {
    public final SwanAppWebViewManager.SwanAppWebChromeClient client;
    public final JsResult jsResult;

    public SwanAppWebViewManager$SwanAppWebChromeClient$2(SwanAppWebViewManager.SwanAppWebChromeClient swanAppWebChromeClient, JsResult jsResult) {
        this.client = swanAppWebChromeClient;
        this.jsResult = jsResult;
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.JsDialogListener
    public void onDismiss() {
        this.jsResult.cancel();
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.JsDialogListener
    public void onConfirm(String str) {
        this.jsResult.confirm();
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.JsDialogListener
    public void onCancel() {
        this.jsResult.cancel();
    }
}
