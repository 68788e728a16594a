package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import api.pagebackmodal.PageBackModalApi;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridge of the "Utils" module (_naUtils in the WebView): enablePageBackModal,
 * disablePageBackModal of PageBackModalApi, each handler created once and cached in mApis.
 */
@Keep
public class SwanApi$$UtilsWebviewModule {
    public static final String TAG = "Api-Base";
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    public SwanApi$$UtilsWebviewModule(SwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    private PageBackModalApi pageBackModalApi() {
        Object cached = this.mApis.get("51449781");
        if (cached instanceof PageBackModalApi) {
            return (PageBackModalApi) cached;
        }
        PageBackModalApi api = new PageBackModalApi(this.mSwanApiContext);
        this.mApis.put("51449781", api);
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
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Utils." + name)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        return null;
    }

    @JavascriptInterface
    public String enablePageBackModal(String data) {
        PageBackModalApi api = pageBackModalApi();
        String refusal = refusal(api, "enablePageBackModal");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.enablePageBackModal(data);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String disablePageBackModal(String data) {
        PageBackModalApi api = pageBackModalApi();
        String refusal = refusal(api, "disablePageBackModal");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.disablePageBackModal(data);
        return result == null ? "" : result.toJsonString();
    }
}
