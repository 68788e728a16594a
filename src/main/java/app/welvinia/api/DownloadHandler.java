/*
 * Validates a download action's JSON arguments before any permission or network work starts. It
 * returns 1001 when the controller has no activity listener and 202 when the url is empty, and
 * records each case with StabilityMonitor. Otherwise it passes url, name and the optional header
 * object to forwardScopeDownload. The success returned here only means the request was accepted;
 * the download's outcome arrives later through cb.
 */
package app.welvinia.api;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.stability.MonitorParams;
import swan.stability.StabilityMonitor;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;

import org.json.JSONObject;

public class DownloadHandler implements SwanBaseApi.ActionHandler {

    private final WelviNiaManagerApi mApi;

    public DownloadHandler(WelviNiaManagerApi api) {
        mApi = api;
    }

    @Override
    public ApiResult handle(@NonNull SwanApp params, @Nullable Activity activity, @NonNull JSONObject joParams,
                        @NonNull String cb) {
        // Checked first, so no scope check or probe starts without an activity listener; this
        // error is returned directly and cb is never invoked.
        if (SwanAppController.getInstance().getActivityListener() == null) {
            StabilityMonitor.reportStability("welviNiaManager", 2001,
                    "SwanFrameContainer is null", String.valueOf(1001),
                    "", null,
                    StabilityMonitor.createParams("download", "SwanFrameContainer is null", null), null, "download");
            return new ApiResult(1001);
        }

        // optString returns an empty string for a missing key, so a single isEmpty check covers
        // both an absent url and a blank one.
        String url = joParams.optString(WelviNiaManagerApi.KEY_URL);
        if (TextUtils.isEmpty(url)) {
            MonitorParams.ExtraBuilder extras = new MonitorParams.ExtraBuilder();
            extras.put(WelviNiaManagerApi.KEY_URL, url);
            StabilityMonitor.reportStability("welviNiaManager", 1001,
                    "url is null", String.valueOf(202),
                    "url is empty", null,
                    StabilityMonitor.createParams("download", "url is null", extras), null, "download");
            return new ApiResult(202, "url is empty");
        }

        String name = joParams.optString(WelviNiaManagerApi.KEY_NAME);
        // optJSONObject gives null when header is absent or is not an object, and that value is
        // carried unchanged through the scope check, the probe and the download.
        JSONObject header = joParams.optJSONObject("header");
        WelviNiaManagerApi.forwardScopeDownload(mApi, url, name, header, cb);
        return ApiResult.success();
    }

}
