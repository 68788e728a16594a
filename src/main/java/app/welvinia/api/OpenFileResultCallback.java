/*
 * Maps the result code of an open-file request to the JS callback. Code 0 answers success with no
 * data. Codes 1001 and 1002 answer with their own code and a localized message for a missing file
 * or an unknown task. Any other code is passed through unchanged with a generic open-file failure
 * message. Each failure is recorded with StabilityMonitor before the reply, using the extras built
 * by OpenFileHandler.
 */
package app.welvinia.api;

import app.platform.swan.core.R;
import app.game.factory.SwanServiceLocator;
import app.platform.swan.core.api.result.ApiResult;
import swan.stability.MonitorParams;
import swan.stability.StabilityMonitor;

import org.json.JSONObject;

public class OpenFileResultCallback implements WelviNiaCallback {
    private final OpenFileHandler openFileHandler;
    private final String callbackId;
    private final MonitorParams.ExtraBuilder extras;

    public OpenFileResultCallback(OpenFileHandler openFileHandler, String callbackId, MonitorParams.ExtraBuilder extras) {
        this.openFileHandler = openFileHandler;
        this.callbackId = callbackId;
        this.extras = extras;
    }

    @Override
    public void onResult(int code, JSONObject data) {
        switch (code) {
            case 0: {
                openFileHandler.hostApi.invokeCallback(callbackId, new ApiResult(0));
                return;
            }
            case 1001: {
                String msg = SwanServiceLocator.getAppContext().getString(R.string.swan_app_file_non_exit);
                reportOpenFileError(msg);
                openFileHandler.hostApi.invokeCallback(callbackId, new ApiResult(1001, msg));
                return;
            }
            case 1002: {
                // This text is read through the API's host context, while the other two messages
                // use the application context from SwanServiceLocator.
                String msg = WelviNiaManagerApi.getHostContext(openFileHandler.hostApi)
                        .getString(R.string.swan_app_task_not_found);
                reportOpenFileError(msg);
                openFileHandler.hostApi.invokeCallback(callbackId, new ApiResult(1002, msg));
                return;
            }
            default: {
                String msg = SwanServiceLocator.getAppContext().getString(R.string.swan_app_open_file_fail);
                reportOpenFileError(msg);
                openFileHandler.hostApi.invokeCallback(callbackId, new ApiResult(code, msg));
                return;
            }
        }
    }

    private void reportOpenFileError(String msg) {
        // Every error is logged with type 4000 and error code 1001, even when the code sent to JS
        // is 1002 or another value; only the message changes.
        StabilityMonitor.reportStability("welviNiaManager", 4000,
                msg, String.valueOf(1001),
                msg, null,
                StabilityMonitor.createParams("openFile", msg, extras), null, "openFile");
    }

}
