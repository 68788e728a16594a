/*
 * Event callback that, when its event fires, passes the stored callback name, params and result to
 * the manager's static invokeJsCallback. All three strings and the manager are fixed at
 * construction, so the later call uses the values as they were then.
 */
package com.baidu.swan.apps.core;

import com.baidu.swan.apps.event.EventCallback;

public class SwanAppWebViewManager$2 extends EventCallback {
    public final SwanAppWebViewManager manager;
    public final String callback;
    public final String params;
    public final String result;

    public SwanAppWebViewManager$2(SwanAppWebViewManager swanAppWebViewManager, String callback, String params, String result) {
        this.manager = swanAppWebViewManager;
        this.callback = callback;
        this.params = params;
        this.result = result;
    }

    @Override // com.baidu.swan.apps.event.EventCallback
    public void onEvent() {
        SwanAppWebViewManager.invokeJsCallback(this.manager, callback, params, this.result);
    }
}
