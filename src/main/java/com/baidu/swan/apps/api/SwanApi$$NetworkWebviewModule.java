package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.lightframe.prefetch.BackgroundFetchApi;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Bridge of the "Network" module (_naNetwork in the WebView): getBackgroundFetchData of
 * BackgroundFetchApi, each handler created once and cached in mApis.
 */
@Keep
public class SwanApi$$NetworkWebviewModule {
    public static final String TAG = "Api-Base";
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    public SwanApi$$NetworkWebviewModule(SwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    private BackgroundFetchApi backgroundFetchApi() {
        Object cached = this.mApis.get("747222024");
        if (cached instanceof BackgroundFetchApi) {
            return (BackgroundFetchApi) cached;
        }
        BackgroundFetchApi api = new BackgroundFetchApi(this.mSwanApiContext);
        this.mApis.put("747222024", api);
        return api;
    }

    /**
     * @return the answer that stops the call (access refused, or the app only preloaded), null
     * when the call may go on
     */
    private String refusal(SwanBaseApi api, String name) {
        Pair<Boolean, ApiResult> invoke = ApiInvokeHelper.invoke(api, "swanAPI/" + name);
        if (invoke.first) {
            return invoke.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Network." + name)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        return null;
    }

    @JavascriptInterface
    public String getBackgroundFetchData(String str) {
        BackgroundFetchApi api = backgroundFetchApi();
        String refusal = refusal(api, "getBackgroundFetchData");
        if (refusal != null) {
            return refusal;
        }
        Pair<ApiResult, JSONObject> params = SwanBaseApi.parseParams(str);
        if (!params.first.isSuccess()) {
            return params.first.toJsonString();
        }
        ApiResult result = api.getBackgroundFetchData(params.second);
        return result == null ? "" : result.toJsonString();
    }
}
