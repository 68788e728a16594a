package app.platform.swan.core.api.base;

import android.content.Context;

import app.runtime.SwanApp;

/**
 * What an API handler of a mini-app page runs against: the page's context, the app it belongs to,
 * and the way back to the page's callbacks.
 */
public interface SwanApiContext {

    Context getContext();

    /**
     * @return the app whose page made the call
     */
    SwanApp getSwanApp();

    default SwanApp getAppContext() {
        return getSwanApp();
    }

    default SwanApp getContainer() {
        return getSwanApp();
    }

    /**
     * Hands the result of an asynchronous call to the page's callback of that name.
     *
     * @param callback name of the page's callback
     * @param result   result JSON
     */
    void handleCallback(String callback, String result);
}
