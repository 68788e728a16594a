package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;

import app.core.swan.framework.api.result.ApiResult2;
import app.lightframe.prefetch.BackgroundFetchApi;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

/**
 * Bridge of the "Network" module (_naNetwork in the WebView): getBackgroundFetchData of
 * BackgroundFetchApi, the data the light frame fetched ahead for the page, its handler created once
 * and cached in mApis.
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

    @JavascriptInterface
    public String getBackgroundFetchData(String data) {
        BackgroundFetchApi api;
        Object cached = this.mApis.get("-2097727681");
        if (cached instanceof BackgroundFetchApi) {
            api = (BackgroundFetchApi) cached;
        } else {
            api = new BackgroundFetchApi(this.mSwanApiContext);
            this.mApis.put("-2097727681", api);
        }
        Pair<Boolean, ApiResult> invoke = ApiInvokeHelper.invoke(api, BackgroundFetchApi.WHITELIST_NAME);
        if (invoke.first) {
            return invoke.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Network.getBackgroundFetchData")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult2, JSONObject> params = SwanBaseApi.parseJson(data);
        if (!params.first.isSuccess()) {
            return params.first.toJsonString();
        }
        ApiResult result = api.getBackgroundFetchData(params.second);
        return result == null ? "" : result.toJsonString();
    }
}
