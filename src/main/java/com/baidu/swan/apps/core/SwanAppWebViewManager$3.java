/*
 * Runnable holding the same values as the event-callback variant. Running it passes the callback
 * name, params and result to invokeJsCallback, so the same call can be scheduled wherever a
 * Runnable is accepted.
 */
package com.baidu.swan.apps.core;

public class SwanAppWebViewManager$3 implements Runnable {
    public final SwanAppWebViewManager manager;
    public final String callback;
    public final String params;
    public final String result;

    public SwanAppWebViewManager$3(SwanAppWebViewManager swanAppWebViewManager, String callback, String params, String result) {
        this.manager = swanAppWebViewManager;
        this.callback = callback;
        this.params = params;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        SwanAppWebViewManager.invokeJsCallback(this.manager, callback, params, this.result);
    }
}
