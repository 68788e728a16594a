/*
 * Offers the reduce-motion and screen-reader checks to JavaScript through two @JavascriptInterface
 * methods that return strings. One AccessibilityApi is built lazily from the SwanApiContext passed
 * to the constructor and is cached in mApis, where both methods use the same key. A call first
 * lets the static interceptor answer. Then ApiInvokeHelper may supply the result, and then
 * PreloadInterceptHelper may block the call with an ApiResult carrying code 1001. Otherwise the
 * matching AccessibilityApi method runs, and its result is returned as JSON, or as "" when it is
 * null.
 */
package com.baidu.swan.apps.api;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;
import app.platform.swan.core.api.base.SwanApiContext;
import swan.api.accessibility.AccessibilityApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class SwanApi$$AccessibilityWebviewModule {
    /**
     * Read at the start of the constructor and of each method; a non-null InterceptResult from a
     * method makes its objValue the returned string.
     */
    public static Interceptable $ic;
    public static final boolean DEBUG = false;
    public static final String TAG = "Api-Base";
    public transient FieldHolder $fh;
    /**
     * Caches handlers by string key; both methods here read and write the same entry, and nothing
     * in this class removes it.
     */
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    public SwanApi$$AccessibilityWebviewModule(SwanApiContext swanApiContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{swanApiContext};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // With bit 1 of the flag set, the interceptor runs the constructor body itself and
            // mApis and mSwanApiContext are not assigned here.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    @JavascriptInterface
    public String isReduceMotionEnabled(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, data);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("597001371");
            AccessibilityApi accessibilityApi;
            // The instanceof test keeps the cached handler only when it really is an
            // AccessibilityApi; otherwise a new one is stored under the key.
            if (cached != null && (cached instanceof AccessibilityApi)) {
                accessibilityApi = (AccessibilityApi) cached;
            } else {
                accessibilityApi = new AccessibilityApi(this.mSwanApiContext);
                this.mApis.put("597001371", accessibilityApi);
            }
            Pair invoke = ApiInvokeHelper.invoke(accessibilityApi, "swanAPI/isReduceMotionEnabled");
            // The helper is asked with the path "swanAPI/isReduceMotionEnabled"; if it reports
            // true, its own ApiResult is returned as JSON.
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            // Named "Accessibility.isReduceMotionEnabled" for the preload check; when it
            // intercepts, the caller gets code 1001 and the handler is not run.
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Accessibility.isReduceMotionEnabled")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            ApiResult isReduceMotionEnabled = accessibilityApi.isReduceMotionEnabled(data);
            if (isReduceMotionEnabled == null) {
                return "";
            }
            return isReduceMotionEnabled.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }

    @JavascriptInterface
    public String isScreenReaderEnabled(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Uses the next interceptor id and its own helper path and preload name, and otherwise
            // follows the same order as isReduceMotionEnabled.
            InterceptResult invokeL = interceptable.invokeL(1048577, this, data);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("597001371");
            AccessibilityApi accessibilityApi;
            if (cached != null && (cached instanceof AccessibilityApi)) {
                accessibilityApi = (AccessibilityApi) cached;
            } else {
                accessibilityApi = new AccessibilityApi(this.mSwanApiContext);
                this.mApis.put("597001371", accessibilityApi);
            }
            Pair invoke = ApiInvokeHelper.invoke(accessibilityApi, "swanAPI/isScreenReaderEnabled");
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Accessibility.isScreenReaderEnabled")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            ApiResult isScreenReaderEnabled = accessibilityApi.isScreenReaderEnabled(data);
            if (isScreenReaderEnabled == null) {
                return "";
            }
            return isScreenReaderEnabled.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }
}
