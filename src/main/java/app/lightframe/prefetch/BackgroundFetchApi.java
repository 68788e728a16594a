/*
 * Answers a script's request for prefetched data by name. It checks the callback id and name, then
 * replies later through invokeCallback. fetchData maps the name to a URL through the shared
 * prefetch manager and returns a cached response if one holds data. If the prefetch is still
 * pending, it registers a FetchCallback that replies when that prefetch completes. Every read is
 * counted in the manager's PrefetchStats: the paths that end here record success or failure
 * directly, and the waiting path leaves that to FetchCallback.
 */
package app.lightframe.prefetch;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import swan.api.annotation.ApiMethod;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.core.swan.framework.api.result.ApiResult2;
import app.runtime.SwanAppController;
import app.log.SwanLog;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundFetchApi extends SwanBaseApi {
    public static final String BACKGROUND_FETCH_API = "getBackgroundFetchData";
    public static final String LIGHT_FRAME_API = "getLightFrameFetchDataApi";
    public static final String PARAM_NAME_KEY = "name";
    public static final String WHITELIST_NAME = "swanAPI/getBackgroundFetchData";

    public BackgroundFetchApi(@NonNull SwanApiContext swanApiContext) {
        super(swanApiContext);
    }

    /**
     * The synchronous result covers only validation: 202 without a callback id, 1001 without a
     * name, otherwise 0. optString yields an empty string for a missing key, so TextUtils.isEmpty
     * catches both missing and empty values.
     */
    @ApiMethod(module = "Network", name = "getBackgroundFetchData", whitelistName = "swanAPI/getBackgroundFetchData")
    public ApiResult2 getBackgroundFetchData(@NonNull JSONObject params) {
        log("#getBackgroundFetchData", false);
        String callbackId = params.optString("cb");
        if (TextUtils.isEmpty(callbackId)) {
            return new ApiResult2(202, "cb is empty");
        }
        String name = params.optString("name");
        if (!TextUtils.isEmpty(name)) {
            fetchData(name, callbackId);
            return new ApiResult2(0);
        }
        log("#getBackgroundFetchData name is null", true);
        return new ApiResult2(1001, "name is null");
    }

    // Answers from the local prefetch cache, or waits for a prefetch that is still running.
    private void fetchData(String name, String callbackId) {
        String appKey = SwanAppController.getInstance().getCurrentApp().getAppKey();
        PrefetchStats monitor = LightFramePrefetchManager.getInstance().getMonitor();
        // This is counted before any check, so a read that fails on a missing appKey or URL still
        // raises readCount.
        monitor.recordRequest();
        String url = LightFramePrefetchManager.getInstance().getUrl(name);
        if (TextUtils.isEmpty(appKey)) {
            invokeCallback(callbackId, new ApiResult2(1001, "appKey is null"));
            SwanLog.d(LIGHT_FRAME_API, "appKey is null");
            monitor.recordReadFailure();
        } else if (TextUtils.isEmpty(url)) {
            invokeCallback(callbackId, new ApiResult2(1001, "no prefetch data"));
            SwanLog.d(LIGHT_FRAME_API, "no prefetch data");
            monitor.recordReadFailure();
        } else {
            PrefetchResponse cacheData = LightFramePrefetchManager.getInstance().getCacheData(appKey, url);
            // A cached entry whose data is null is treated the same as no entry.
            if (cacheData == null || cacheData.data == null) {
                // Not cached and not pending means the prefetch already ended without data, so the
                // read fails at once instead of waiting.
                if (!LightFramePrefetchManager.getInstance().isPending(appKey, url)) {
                    invokeCallback(callbackId, new ApiResult2(1001, "prefetch fail"));
                    SwanLog.d(LIGHT_FRAME_API, "prefetch fail:" + url);
                    monitor.recordReadFailure();
                    return;
                }
                SwanLog.d(LIGHT_FRAME_API, "fetchData waiting appKey:" + appKey + ";url=" + url);
                // If addListener returns false, nothing will ever answer this callback id, so the
                // failure is reported here.
                if (!LightFramePrefetchManager.getInstance().addListener(appKey, url, new FetchCallback(this, callbackId, monitor))) {
                    invokeCallback(callbackId, new ApiResult2(1001, "add callback fail"));
                    SwanLog.d(LIGHT_FRAME_API, "add callback fail");
                    monitor.recordReadFailure();
                }
            } else {
                respond(callbackId, cacheData);
                SwanLog.d(LIGHT_FRAME_API, "fetchData from local success:" + url);
                monitor.recordReadSuccess();
            }
        }
    }

    /**
     * Builds the reply JSON from statusCode, url and timestamp, and adds data only when it is
     * non-null; a JSONException is answered with code 201 and the exception message.
     */
    private void respond(String callbackId, @NonNull PrefetchResponse response) {
        JSONObject result = new JSONObject();
        try {
            result.put("statusCode", response.statusCode);
            result.put("url", response.url);
            result.put("timestamp", response.timestamp);
            if (response.data != null) {
                result.put("data", response.data);
            }
            invokeCallback(callbackId, new ApiResult2(0, result, true));
        } catch (JSONException e) {
            invokeCallback(callbackId, new ApiResult2(201, e.getMessage()));
        }
    }

    /**
     * Static bridge that FetchCallback uses, so a waited-for result is shaped exactly like a cache
     * hit.
     */
    public static void deliverResult(BackgroundFetchApi api, String callbackId, PrefetchResponse response) {
        api.respond(callbackId, response);
    }

    /**
     * The same name also tags every log line in this class and in FetchCallback.
     */
    @Override
    public String getApiName() {
        return LIGHT_FRAME_API;
    }
}
