package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.api.postmessage.PostMessageApi;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridge of the "Basic" module (_naBasic in the WebView): postMessageToWebView of PostMessageApi,
 * each handler created once and cached in mApis.
 */
@Keep
public class SwanApi$$BasicWebviewModule {
    public static final String TAG = "Api-Base";
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    public SwanApi$$BasicWebviewModule(SwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    private PostMessageApi postMessageApi() {
        Object cached = this.mApis.get("223774544");
        if (cached instanceof PostMessageApi) {
            return (PostMessageApi) cached;
        }
        PostMessageApi api = new PostMessageApi(this.mSwanApiContext);
        this.mApis.put("223774544", api);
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
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Basic." + name)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        return null;
    }

    @JavascriptInterface
    public String postMessageToWebView(String str) {
        PostMessageApi api = postMessageApi();
        String refusal = refusal(api, "postMessageToWebView");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.postMessage(str);
        return result == null ? "" : result.toJsonString();
    }
}
