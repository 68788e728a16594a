/*
 * Receives a callback result with a success flag and data.
 */
package app.bridge.contract;

import app.platform.mini.core.callback.result.CallbackResult;

public interface ResultCallback {
    void onResult(CallbackResult result, boolean success, Object data);
}
