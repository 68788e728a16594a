/*
 * Validates the taskID argument of openFile and hands the request to the AuthHandler's authorize
 * method with an OpenFileResultCallback, which answers cb later. An empty taskID returns 202 and
 * is recorded with StabilityMonitor. The extras builder holding the taskId is created before the
 * check, so the same instance feeds both the empty-id report and each error report the callback
 * makes later.
 */
package app.welvinia.api;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.game.factory.SwanServiceLocator;
import app.host.api.AuthHandler;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.stability.MonitorParams;
import swan.stability.StabilityMonitor;
import app.runtime.SwanApp;

import org.json.JSONObject;

public class OpenFileHandler implements SwanBaseApi.ActionHandler {

    /**
     * Package-visible so that OpenFileResultCallback can reach invokeCallback and getHostContext
     * through this field.
     */
    final WelviNiaManagerApi hostApi;

    public OpenFileHandler(WelviNiaManagerApi hostApi) {
        this.hostApi = hostApi;
    }

    @Override
    public ApiResult handle(@NonNull SwanApp params, @Nullable Activity activity,
                        @NonNull JSONObject joParams, @NonNull String cb) {
        String taskId = joParams.optString(WelviNiaManagerApi.KEY_TASK_ID);
        MonitorParams.ExtraBuilder extras = new MonitorParams.ExtraBuilder();
        extras.put("taskId", taskId);
        if (TextUtils.isEmpty(taskId)) {
            StabilityMonitor.reportStability("welviNiaManager", 1001,
                    "taskIdentifier is null", String.valueOf(202),
                    "taskId is empty", null,
                    StabilityMonitor.createParams("openFile", "taskIdentifier is null", extras), null, "openFile");
            return new ApiResult(202, "taskId is empty");
        }

        AuthHandler h = SwanServiceLocator.getAuthHandler();
        if (h != null) {
            h.authorize(activity, taskId, new OpenFileResultCallback(this, cb, extras));
        }

        return ApiResult.success();
    }

}
