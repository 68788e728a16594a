package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import java.util.concurrent.ConcurrentHashMap;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;
import swan.router.embedded.OpenEmbeddedProgramAction;

/**
 * Bridge of the "Router" module (_naRouter in the WebView): openEmbeddedProgram of
 * OpenEmbeddedProgramAction, which opens another app in a half screen, its handler created once and
 * cached in mApis.
 */
@Keep
public class SwanApi$$RouterWebviewModule {
    public static final String TAG = "Api-Base";
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    public SwanApi$$RouterWebviewModule(SwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    @JavascriptInterface
    public String openEmbeddedProgram(String data) {
        OpenEmbeddedProgramAction api;
        Object cached = this.mApis.get("1748196865");
        if (cached instanceof OpenEmbeddedProgramAction) {
            api = (OpenEmbeddedProgramAction) cached;
        } else {
            api = new OpenEmbeddedProgramAction(this.mSwanApiContext);
            this.mApis.put("1748196865", api);
        }
        Pair<Boolean, ApiResult> invoke = ApiInvokeHelper.invoke(api, OpenEmbeddedProgramAction.whitelistName);
        if (invoke.first) {
            return invoke.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Router.openEmbeddedProgram")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        ApiResult result = api.openEmbeddedProgram(data);
        return result == null ? "" : result.toJsonString();
    }
}
