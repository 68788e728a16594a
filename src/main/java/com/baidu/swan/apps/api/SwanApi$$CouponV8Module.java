/*
 * Exposes three coupon operations as JavaScript bridge methods that each forward their string
 * argument to one CouponApi handler and return its result as JSON. The handler is created lazily
 * and cached in mApis under a single key shared by all three methods. Each call goes in turn
 * through an optional interceptor, an access check for its swanAPI/coupon path and a preload
 * check, any of which can return early, before the handler runs.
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

import app.platform.swan.core.api.base.SwanApiContext;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import swan.framework.apps.core.api.module.coupon.CouponApi;
import app.platform.swan.core.api.result.ApiResult;
import app.core.swan.framework.api.result.ApiResult2;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

import java.util.concurrent.ConcurrentHashMap;

@Keep
public class SwanApi$$CouponV8Module {
    // Titan hook; when set it may take over the constructor and the API methods.
    public static Interceptable $ic = null;
    public static final boolean DEBUG = false;
    public static final String TAG = "Api-Base";
    public transient FieldHolder $fh;
    // API handler instances, cached by their id.
    public ConcurrentHashMap<String, Object> mApis;
    public SwanApiContext mSwanApiContext;

    /**
     * With an interceptor present, the flag left by invokeUnInit decides the path: an odd flag
     * such as 1 hands the body to invokeInitBody and returns, leaving both fields unset; an even
     * flag such as 0 falls through and the fields are assigned.
     */
    public SwanApi$$CouponV8Module(SwanApiContext swanApiContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{swanApiContext};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    /**
     * Results are checked in a fixed order. The interceptor's non-null result (id 1048576) wins;
     * next comes the access check's JSON when its flag is true, then a code-1001 error when the
     * preload check fires; otherwise the handler's JSON is returned, or "" when the handler
     * returns null.
     */
    @JavascriptInterface
    public String getPlatformCoupons(String data) {
        CouponApi couponApi;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            // The same key is used by all three coupon methods, so the first call of any of them
            // creates the CouponApi that the others then reuse.
            Object cached = this.mApis.get("70065405");
            if (cached != null && (cached instanceof CouponApi)) {
                couponApi = (CouponApi) cached;
            } else {
                couponApi = new CouponApi(this.mSwanApiContext);
                this.mApis.put("70065405", couponApi);
            }
            // When the Pair's first is true, second is cast to ApiResult and returned, so the
            // preload check and the handler are skipped.
            Pair checkResult = ApiInvokeHelper.checkApiAccess(couponApi, "swanAPI/coupon/getPlatformCoupons");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            // This is reached only once the access check has let the call through; its label uses
            // the Coupon.method form.
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Coupon.getPlatformCoupons")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = couponApi.getPlatformCoupons(data);
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * Same sequence as getPlatformCoupons with interceptor id 1048577 and path
     * swanAPI/coupon/getUserCoupons.
     */
    @JavascriptInterface
    public String getUserCoupons(String data) {
        CouponApi couponApi;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048577, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("70065405");
            if (cached != null && (cached instanceof CouponApi)) {
                couponApi = (CouponApi) cached;
            } else {
                couponApi = new CouponApi(this.mSwanApiContext);
                this.mApis.put("70065405", couponApi);
            }
            Pair checkResult = ApiInvokeHelper.checkApiAccess(couponApi, "swanAPI/coupon/getUserCoupons");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Coupon.getUserCoupons")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = couponApi.getUserCoupons(data);
            // A null result yields "" rather than a JSON string.
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * Same sequence with id 1048578, the last of the three consecutive ids in this class.
     */
    @JavascriptInterface
    public String takeCoupons(String data) {
        CouponApi couponApi;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048578, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("70065405");
            if (cached != null && (cached instanceof CouponApi)) {
                couponApi = (CouponApi) cached;
            } else {
                couponApi = new CouponApi(this.mSwanApiContext);
                this.mApis.put("70065405", couponApi);
            }
            Pair checkResult = ApiInvokeHelper.checkApiAccess(couponApi, "swanAPI/coupon/takeCoupons");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Coupon.takeCoupons")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = couponApi.takeCoupons(data);
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }
}
