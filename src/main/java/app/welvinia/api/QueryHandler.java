/*
 * Validates the taskID argument of the query action and asks the AuthHandler for the task's state
 * through authorizeWithCallback; QueryResultCallback passes the answer on to cb. An empty taskID
 * returns 202 and is recorded with StabilityMonitor, and a missing AuthHandler returns 1001
 * directly. Success is returned once the request is handed over, so the query data reaches JS only
 * through cb.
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

public class QueryHandler implements SwanBaseApi.ActionHandler {

    /**
     * Package-visible so that QueryResultCallback can call invokeCallback through this field.
     */
    final WelviNiaManagerApi mApi;

    public QueryHandler(WelviNiaManagerApi api) {
        mApi = api;
    }

    @Override
    public ApiResult handle(@NonNull SwanApp params, @Nullable Activity activity, @NonNull JSONObject joParams, @NonNull String cb) {
        // A missing taskID key reads as an empty string, so an absent id and a blank id both take
        // the 202 branch.
        String taskId = joParams.optString(WelviNiaManagerApi.KEY_TASK_ID);
        if (TextUtils.isEmpty(taskId)) {
            MonitorParams.ExtraBuilder extras = new MonitorParams.ExtraBuilder();
            extras.put("taskId", taskId);
            StabilityMonitor.reportStability("welviNiaManager", 1001,
                    "taskIdentifier is null", String.valueOf(202),
                    "taskId is empty", null,
                    StabilityMonitor.createParams("query", "taskIdentifier is null", extras), null, "query");
            return new ApiResult(202, "taskId is empty");
        }

        // With no auth handler the call returns an error, since cb would never be invoked.
        AuthHandler h = SwanServiceLocator.getAuthHandler();
        if (h == null) {
            return new ApiResult(1001, "auth handler is null");
        }
        h.authorizeWithCallback(taskId, new QueryResultCallback(this, cb, taskId));
        return ApiResult.success();
    }

}
