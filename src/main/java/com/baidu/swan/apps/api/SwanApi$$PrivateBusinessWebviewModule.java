package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import privateaccount.OptimalPriceInfoApi;
import privateaccount.ThirdPartyOpenIdApi;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridge of the "PrivateBusiness" module (_naPrivateBusiness in the WebView): getOptimalPriceInfo,
 * getWXOpenId, getAlipayUserId of OptimalPriceInfoApi, ThirdPartyOpenIdApi, each handler created
 * once and cached in mApis.
 */
@Keep
public class SwanApi$$PrivateBusinessWebviewModule {
    public static final String TAG = "Api-Base";
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    public SwanApi$$PrivateBusinessWebviewModule(SwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    private OptimalPriceInfoApi optimalPriceInfoApi() {
        Object cached = this.mApis.get("420892497");
        if (cached instanceof OptimalPriceInfoApi) {
            return (OptimalPriceInfoApi) cached;
        }
        OptimalPriceInfoApi api = new OptimalPriceInfoApi(this.mSwanApiContext);
        this.mApis.put("420892497", api);
        return api;
    }

    private ThirdPartyOpenIdApi thirdPartyOpenIdApi() {
        Object cached = this.mApis.get("1355271412");
        if (cached instanceof ThirdPartyOpenIdApi) {
            return (ThirdPartyOpenIdApi) cached;
        }
        ThirdPartyOpenIdApi api = new ThirdPartyOpenIdApi(this.mSwanApiContext);
        this.mApis.put("1355271412", api);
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
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "PrivateBusiness." + name)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        return null;
    }

    @JavascriptInterface
    public String getOptimalPriceInfo(String data) {
        OptimalPriceInfoApi api = optimalPriceInfoApi();
        String refusal = refusal(api, "getOptimalPriceInfo");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.getOptimalPriceInfo(data);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String getWXOpenId(String data) {
        ThirdPartyOpenIdApi api = thirdPartyOpenIdApi();
        String refusal = refusal(api, "getWXOpenId");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.getWXOpenId(data);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String getAlipayUserId(String data) {
        ThirdPartyOpenIdApi api = thirdPartyOpenIdApi();
        String refusal = refusal(api, "getAlipayUserId");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.getAlipayUserId(data);
        return result == null ? "" : result.toJsonString();
    }
}
