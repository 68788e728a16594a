package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.swan.apps.core.inline.InlineWidgetApi;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Bridge of the "NewInlineWidget" module (_naNewInlineWidget in the WebView): focus, blur of
 * InlineWidgetApi, each handler created once and cached in mApis.
 */
@Keep
public class SwanApi$$NewInlineWidgetWebviewModule {
    public static final String TAG = "Api-Base";
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    public SwanApi$$NewInlineWidgetWebviewModule(SwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    private InlineWidgetApi inlineWidgetApi() {
        Object cached = this.mApis.get("577411196");
        if (cached instanceof InlineWidgetApi) {
            return (InlineWidgetApi) cached;
        }
        InlineWidgetApi api = new InlineWidgetApi(this.mSwanApiContext);
        this.mApis.put("577411196", api);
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
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "NewInlineWidget." + name)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        return null;
    }

    @JavascriptInterface
    public String focus(String str) {
        InlineWidgetApi api = inlineWidgetApi();
        String refusal = refusal(api, "focus");
        if (refusal != null) {
            return refusal;
        }
        Pair<ApiResult, JSONObject> params = SwanBaseApi.parseParams(str);
        if (!params.first.isSuccess()) {
            return params.first.toJsonString();
        }
        ApiResult result = api.focus(params.second);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String blur(String str) {
        InlineWidgetApi api = inlineWidgetApi();
        String refusal = refusal(api, "blur");
        if (refusal != null) {
            return refusal;
        }
        Pair<ApiResult, JSONObject> params = SwanBaseApi.parseParams(str);
        if (!params.first.isSuccess()) {
            return params.first.toJsonString();
        }
        ApiResult result = api.blur(params.second);
        return result == null ? "" : result.toJsonString();
    }
}
