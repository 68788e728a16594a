package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.welvinia.api.WelviNiaManagerApi;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridge of the "WelviNiaManager" module (_naHostDownloadManager in the WebView): download,
 * openFile, query, shareFile, openDownloadCenter of WelviNiaManagerApi, each handler created once
 * and cached in mApis.
 */
@Keep
public class SwanApi$$WelviNiaManagerWebviewModule {
    public static final String TAG = "Api-Base";
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    public SwanApi$$WelviNiaManagerWebviewModule(SwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    private WelviNiaManagerApi welviNiaManagerApi() {
        Object cached = this.mApis.get("1119385038");
        if (cached instanceof WelviNiaManagerApi) {
            return (WelviNiaManagerApi) cached;
        }
        WelviNiaManagerApi api = new WelviNiaManagerApi(this.mSwanApiContext);
        this.mApis.put("1119385038", api);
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
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "WelviNiaManager." + name)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        return null;
    }

    @JavascriptInterface
    public String download(String str) {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, "download");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.download(str);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String openFile(String str) {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, "openFile");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.openFile(str);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String query(String str) {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, "query");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.query(str);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String shareFile(String str) {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, "shareFile");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.shareFile(str);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String openDownloadCenter() {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, "openDownloadCenter");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.openDownloadCenter();
        return result == null ? "" : result.toJsonString();
    }
}
