package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import java.util.concurrent.ConcurrentHashMap;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.result.ApiResult;
import app.welvinia.api.WelviNiaManagerApi;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

/**
 * Bridge of the "WelviNiaManager" module, the host's download manager (in the WebView under the
 * name its schema gives, _naHostDownloadManager): download, openFile, query, shareFile and
 * openDownloadCenter of WelviNiaManagerApi, the handler created once and cached in mApis.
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
        Object cached = this.mApis.get("-1477934471");
        if (cached instanceof WelviNiaManagerApi) {
            return (WelviNiaManagerApi) cached;
        }
        WelviNiaManagerApi api = new WelviNiaManagerApi(this.mSwanApiContext);
        this.mApis.put("-1477934471", api);
        return api;
    }

    /**
     * @return the answer that stops the call (access refused, or the app only preloaded), null
     * when the call may go on
     */
    private String refusal(WelviNiaManagerApi api, String name, String whitelistName) {
        Pair<Boolean, ApiResult> invoke = ApiInvokeHelper.invoke(api, whitelistName);
        if (invoke.first) {
            return invoke.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "WelviNiaManager." + name)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        return null;
    }

    private static String answer(ApiResult result) {
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String download(String data) {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, WelviNiaManagerApi.ACTION_DOWNLOAD,
                WelviNiaManagerApi.DOWNLOAD_WHITELIST_NAME);
        return refusal != null ? refusal : answer(api.download(data));
    }

    @JavascriptInterface
    public String openFile(String data) {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, WelviNiaManagerApi.ACTION_OPEN_FILE,
                WelviNiaManagerApi.OPEN_FILE_WHITELIST_NAME);
        return refusal != null ? refusal : answer(api.openFile(data));
    }

    @JavascriptInterface
    public String query(String data) {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, WelviNiaManagerApi.ACTION_QUERY,
                WelviNiaManagerApi.QUERY_WHITELIST_NAME);
        return refusal != null ? refusal : answer(api.query(data));
    }

    @JavascriptInterface
    public String shareFile(String data) {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, WelviNiaManagerApi.ACTION_SHARE_FILE,
                WelviNiaManagerApi.SHARE_FILE_WHITELIST_NAME);
        return refusal != null ? refusal : answer(api.shareFile(data));
    }

    @JavascriptInterface
    public String openDownloadCenter() {
        WelviNiaManagerApi api = welviNiaManagerApi();
        String refusal = refusal(api, WelviNiaManagerApi.ACTION_OPEN_DOWNLOAD_CENTER,
                WelviNiaManagerApi.OPEN_DOWNLOAD_CENTER_WHITELIST_NAME);
        return refusal != null ? refusal : answer(api.openDownloadCenter());
    }
}
