/*
 * Resolves a share action's taskID to a file path from AuthHandler.getToken and hands that path,
 * with cb, to ShareFileHelper.share. The checks run in order: an empty taskID gives 202, a missing
 * handler or an empty path gives 2001, and an invisible app gives 1001. All of these errors are
 * returned directly, with no StabilityMonitor report.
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
import app.log.SwanLog;
import app.runtime.SwanApp;

import org.json.JSONObject;

public class ShareFileHandler implements SwanBaseApi.ActionHandler {

    private static final String MODULE_TAG = "WelviNiaManagerApi";

    private final WelviNiaManagerApi hostApi;

    public ShareFileHandler(WelviNiaManagerApi hostApi) {
        this.hostApi = hostApi;
    }

    @Override
    public ApiResult handle(@NonNull SwanApp params, @Nullable Activity activity, @NonNull JSONObject joParams, @NonNull String cb) {
        String taskId = joParams.optString(WelviNiaManagerApi.KEY_TASK_ID);
        if (TextUtils.isEmpty(taskId)) {
            return new ApiResult(202, "taskId is empty");
        }

        // Starts empty, so a missing AuthHandler falls into the same 2001 branch as a task with no
        // path; TextUtils.isEmpty also treats a null token as empty.
        String mFilePath = "";
        AuthHandler h = SwanServiceLocator.getAuthHandler();
        if (h != null) {
            mFilePath = h.getToken(taskId);
        }

        if (TextUtils.isEmpty(mFilePath)) {
            return new ApiResult(2001, "filePath is empty");
        }

        if (WelviNiaManagerApi.isAppInvisible(hostApi)) {
            SwanLog.print(MODULE_TAG, "WelviNiaManagerApi does not supported when app is invisible.");
            return new ApiResult(1001, "WelviNiaManagerApi does not supported when app is invisible.");
        }

        return ShareFileHelper.share(mFilePath, hostApi, cb);
    }
}
