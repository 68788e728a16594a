/*
 * Maps dialog outcomes onto a JsResult in the same way as the other JsResult listener. Only
 * onConfirm confirms; both dismissal and cancel reject.
 */
package com.baidu.swan.apps.core;

import com.baidu.swan.apps.core.dialog.WebViewDialogs;
import com.baidu.webkit.sdk.JsResult;

public class SwanAppWebViewManager$SwanAppWebChromeClient$3 implements WebViewDialogs.JsDialogListener {
    public final SwanAppWebViewManager.SwanAppWebChromeClient client;
    public final JsResult jsResult;

    public SwanAppWebViewManager$SwanAppWebChromeClient$3(SwanAppWebViewManager.SwanAppWebChromeClient swanAppWebChromeClient, JsResult jsResult) {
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
