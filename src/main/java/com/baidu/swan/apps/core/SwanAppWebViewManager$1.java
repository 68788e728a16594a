/*
 * Runnable that evaluates one JavaScript string in the manager's web view. It adds the
 * "javascript:" prefix when missing and logs the final string in debug mode.
 */
package com.baidu.swan.apps.core;

import android.util.Log;

public class SwanAppWebViewManager$1 implements Runnable {
    public final SwanAppWebViewManager manager;
    public final String js;

    public SwanAppWebViewManager$1(SwanAppWebViewManager swanAppWebViewManager, String str) {
        this.manager = swanAppWebViewManager;
        js = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        String str = js;
        // js must not be null, since startsWith is called on it. "alert(1)" becomes
        // "javascript:alert(1)", while "javascript:alert(1)" is left as is so the prefix is never
        // doubled.
        if (!js.startsWith("javascript:")) {
            str = "javascript:" + str;
        }
        if (SwanAppWebViewManager.isDebug()) {
            Log.d("SwanAppWebViewManager", "webview load js:" + str);
        }
        // No result callback is passed, so the script's return value is not read here.
        this.manager.webView.evaluateJavascript(str, null);
    }
}
