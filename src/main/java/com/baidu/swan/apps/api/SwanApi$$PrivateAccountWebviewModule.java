package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import privateaccount.GetSimPhoneTokenApi;
import privateaccount.MobileAuthApi;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Bridge of the "PrivateAccount" module (_naPrivateAccount in the WebView):
 * authorizeForPhoneNumber, bindPhoneNumber, getLoginStatus, getSharedAuthorizationInfo,
 * queryPhoneNumberInfo, showServiceAgreement of MobileAuthApi, getSimPhoneToken of
 * GetSimPhoneTokenApi, each handler created once and cached in mApis.
 */
@Keep
public class SwanApi$$PrivateAccountWebviewModule {
    public static final String TAG = "Api-Base";
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    public SwanApi$$PrivateAccountWebviewModule(SwanApiContext swanApiContext) {
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    private MobileAuthApi mobileAuthApi() {
        Object cached = this.mApis.get("1784085014");
        if (cached instanceof MobileAuthApi) {
            return (MobileAuthApi) cached;
        }
        MobileAuthApi api = new MobileAuthApi(this.mSwanApiContext);
        this.mApis.put("1784085014", api);
        return api;
    }

    private GetSimPhoneTokenApi getSimPhoneTokenApi() {
        Object cached = this.mApis.get("1314212088");
        if (cached instanceof GetSimPhoneTokenApi) {
            return (GetSimPhoneTokenApi) cached;
        }
        GetSimPhoneTokenApi api = new GetSimPhoneTokenApi(this.mSwanApiContext);
        this.mApis.put("1314212088", api);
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
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "PrivateAccount." + name)) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        return null;
    }

    @JavascriptInterface
    public String authorizeForPhoneNumber(String data) {
        MobileAuthApi api = mobileAuthApi();
        String refusal = refusal(api, "authorizeForPhoneNumber");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.authorizePhoneNumber(data);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String bindPhoneNumber(String data) {
        MobileAuthApi api = mobileAuthApi();
        String refusal = refusal(api, "bindPhoneNumber");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.bindPhoneNumber(data);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String getLoginStatus(String data) {
        MobileAuthApi api = mobileAuthApi();
        String refusal = refusal(api, "getLoginStatus");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.getLoginStatus(data);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String getSharedAuthorizationInfo(String data) {
        MobileAuthApi api = mobileAuthApi();
        String refusal = refusal(api, "getSharedAuthorizationInfo");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.getSharedAuthorizationInfo(data);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String queryPhoneNumberInfo(String data) {
        MobileAuthApi api = mobileAuthApi();
        String refusal = refusal(api, "queryPhoneNumberInfo");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.queryPhoneNumberInfo(data);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String showServiceAgreement(String data) {
        MobileAuthApi api = mobileAuthApi();
        String refusal = refusal(api, "showServiceAgreement");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.showServiceAgreement(data);
        return result == null ? "" : result.toJsonString();
    }

    @JavascriptInterface
    public String getSimPhoneToken(String data) {
        GetSimPhoneTokenApi api = getSimPhoneTokenApi();
        String refusal = refusal(api, "getSimPhoneToken");
        if (refusal != null) {
            return refusal;
        }
        ApiResult result = api.getSimPhoneToken(data);
        return result == null ? "" : result.toJsonString();
    }
}
