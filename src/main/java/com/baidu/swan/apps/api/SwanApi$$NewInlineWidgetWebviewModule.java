package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import app.core.swan.framework.api.result.ApiResult2;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.swan.apps.core.inline.InlineWidgetApi;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

/**
 * Bridge of the "NewInlineWidget" module (_naNewInlineWidget in the WebView): focus and blur of a
 * page's inline input, both on one InlineWidgetApi (it keeps the focused input's callback and
 * keypad between the calls), created once and cached in mApis.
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

    private InlineWidgetApi api() {
        Object cached = this.mApis.get("1344289541");
        if (cached instanceof InlineWidgetApi) {
            return (InlineWidgetApi) cached;
        }
        InlineWidgetApi api = new InlineWidgetApi(this.mSwanApiContext);
        this.mApis.put("1344289541", api);
        return api;
    }

    @JavascriptInterface
    public String focus(String data) {
        return call(InlineWidgetApi.FOCUS_WHITELIST_NAME, "NewInlineWidget.focus", data, InlineWidgetApi::focus);
    }

    @JavascriptInterface
    public String blur(String data) {
        return call(InlineWidgetApi.BLUR_WHITELIST_NAME, "NewInlineWidget.blur", data, InlineWidgetApi::blur);
    }

    private String call(String whitelistName, String apiName, String data,
            BiFunction<InlineWidgetApi, JSONObject, ApiResult> action) {
        InlineWidgetApi api = api();
        Pair<Boolean, ApiResult> invoke = ApiInvokeHelper.invoke(api, whitelistName);
        if (invoke.first) {
            return invoke.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), apiName)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult2, JSONObject> params = SwanBaseApi.parseJson(data);
        if (!params.first.isSuccess()) {
            return params.first.toJsonString();
        }
        ApiResult result = action.apply(api, params.second);
        return result == null ? "" : result.toJsonString();
    }
}
