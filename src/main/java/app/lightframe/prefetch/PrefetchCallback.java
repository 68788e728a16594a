/*
 * Receives the outcome of one prefetch GET and reports it to the manager that started it.
 * parseResponse reads the body, turns JSON text into JSON objects where it can, stores the result
 * and then signals success; onFailure and every rejected case signal failure. onSuccess does
 * nothing. The final fields carry the request's app id and URL, so results land under the same key
 * that was marked pending.
 */
package app.lightframe.prefetch;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.swan.apps.network.SwanAppNetworkUtils;

import app.network.api.client.HttpClient;
import net.sydalor.ResultHandler;
import app.runtime.SwanAppController;
import app.log.SwanLog;
import app.platform.mini.apps.api.module.network.NetworkRequestApi;
import net.rentarex.DecodeOptions;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrefetchCallback implements ResultHandler {
    public final String url;
    public final String appId;
    public final String cookie;
    public final long timestamp;
    public final LightFramePrefetchManager manager;

    public PrefetchCallback(LightFramePrefetchManager manager, String url, String appId, long timestamp, String cookie) {
        this.manager = manager;
        this.url = url;
        this.appId = appId;
        this.timestamp = timestamp;
        this.cookie = cookie;
    }

    @Override
    public void onSuccess(Object result, int statusCode) {
    }

    @Override
    public Object parseResponse(Response response, int statusCode, DecodeOptions options) {
        SwanLog.d("SwanLightFramePrefetchManager", "parseResponse:" + this.url);

        String runtimeAppId = SwanAppController.getInstance().getRuntime().getAppId();
        // If the running app changed since the request started, the result is reported as failure
        // 1001 and nothing is cached.
        if (!TextUtils.equals(runtimeAppId, this.appId)) {
            LightFramePrefetchManager.notifyFail(this.manager, this.appId, this.url, 1001, "app is destroyed");
            return response;
        } else if (response != null && response.body() != null) {
            try {
                long contentLength = NetworkRequestApi.getContentLength(response);
                // 响应体上限 10MB
                if (contentLength > 10485760L) {
                    LightFramePrefetchManager.notifyFail(this.manager, this.appId, this.url, 201, "response json length over limits");
                    return response;
                }

                int httpStatusCode = response.code();
                String jsonString = response.body().string();
                // Text that isJson accepts becomes a JSONArray or JSONObject, text that then fails
                // to parse stays a String, and an empty body is stored as null.
                Object compatResult = jsonString;
                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        if (NetworkRequestApi.isJson(jsonString)) {
                            compatResult = NetworkRequestApi.isJsonArray(jsonString) ? new JSONArray(jsonString) : new JSONObject(jsonString);
                        }
                    } catch (JSONException ignored) {
                    }
                } else {
                    compatResult = null;
                }

                // The cache is written before success is announced, so a caller whose addListener
                // is refused can still find the data.
                LightFramePrefetchManager.putDataToCache(this.manager, this.appId, this.url, httpStatusCode, compatResult, this.timestamp);
                LightFramePrefetchManager.notifySuccess(this.manager, this.appId, this.url, httpStatusCode, compatResult, this.timestamp);
            } catch (Exception e) {
                if (LightFramePrefetchManager.isDebugEnabled()) {
                    Log.getStackTraceString(e);
                }

                LightFramePrefetchManager.notifyFail(this.manager, this.appId, this.url, 201, e.getMessage());
            }

            return response;
        } else {
            LightFramePrefetchManager.notifyFail(this.manager, this.appId, this.url, 201, "response is null");
            return response;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Logs the failure along with the cookie the request was sent with, then reports failure
        // 1001 to the manager.
        SwanAppNetworkUtils.logRequestFailure(HttpClient.getInstance().getContext(), this.cookie);
        LightFramePrefetchManager.notifyFail(this.manager, this.appId, this.url, 1001, exception.getMessage());
    }
}
