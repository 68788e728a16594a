package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;
import swan.router.embedded.OpenEmbeddedProgramAction;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridge of the "Router" module (_naRouter in the WebView): openEmbeddedProgram of
 * OpenEmbeddedProgramAction, each handler created once and cached in mApis.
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

    private OpenEmbeddedProgramAction openEmbeddedProgramAction() {
        Object cached = this.mApis.get("21742506");
        if (cached instanceof OpenEmbeddedProgramAction) {
            return (OpenEmbeddedProgramAction) cached;
        }
        OpenEmbeddedProgramAction api = new OpenEmbeddedProgramAction(this.mSwanApiContext);
        this.mApis.put("21742506", api);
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
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Router." + name)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        return null;
    }

    @JavascriptInterface
    public String openEmbeddedProgram(String str) {
        OpenEmbeddedProgramAction api = openEmbeddedProgramAction();
        String refusal = refusal(api, "openEmbeddedProgram");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.openEmbeddedProgram(str);
        return result == null ? "" : result.toJsonString();
    }
}
