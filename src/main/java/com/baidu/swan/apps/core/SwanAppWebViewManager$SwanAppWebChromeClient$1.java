/*
 * Bridges a prompt dialog to the web engine's JsPromptResult. Confirming returns the entered text,
 * while dismissing or cancelling both cancel the prompt.
 */
package com.baidu.swan.apps.core;

import com.baidu.swan.apps.core.dialog.WebViewDialogs;
import com.baidu.webkit.sdk.JsPromptResult;

public class SwanAppWebViewManager$SwanAppWebChromeClient$1 implements WebViewDialogs.JsDialogListener {
    public final SwanAppWebViewManager.SwanAppWebChromeClient client;
    public final JsPromptResult promptResult;

    public SwanAppWebViewManager$SwanAppWebChromeClient$1(SwanAppWebViewManager.SwanAppWebChromeClient swanAppWebChromeClient, JsPromptResult jsPromptResult) {
        this.client = swanAppWebChromeClient;
        this.promptResult = jsPromptResult;
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.JsDialogListener
    public void onDismiss() {
        this.promptResult.cancel();
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.JsDialogListener
    public void onConfirm(String str) {
        // The typed string, possibly empty, is handed back as the prompt's value.
        this.promptResult.confirm(str);
    }

    @Override // com.baidu.swan.apps.core.dialog.WebViewDialogs.JsDialogListener
    public void onCancel() {
        this.promptResult.cancel();
    }
}
