/*
 * Bridges eight account calls from JavaScript to handler objects through @JavascriptInterface
 * methods, each returning a JSON string or an empty string. Handlers are created on first use from
 * the SwanApiContext given to the constructor and are kept in mApis by string key. getLoginCode,
 * isLoginSync and login use the same key, so they share one LoginApi. Each method runs the same
 * sequence: the static interceptor may return a value outright, then ApiInvokeHelper may answer,
 * then PreloadInterceptHelper may refuse with code 1001, and only after that does the handler run.
 * isBaiduAccountSync and isLoginSync take no argument, so they reach the interceptor through
 * invokeV instead of invokeL.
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
import swan.core.apps.base.api.impl.account.CheckBdussApi;
import swan.core.apps.base.api.impl.account.CheckSessionApi;
import app.api.account.LoginApi;
import swan.core.apps.base.api.impl.account.OpenIdApi;
import swan.core.apps.base.api.impl.account.RealNameApi;
import swan.core.apps.base.api.impl.account.IsBaiduAccountApi;
import swan.core.apps.base.extension.alliance.union.UnionBdussApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class SwanApi$$AccountV8Module {
    /**
     * Static hook checked at the start of the constructor and of each method; when a method's call
     * to it returns non-null, that result's objValue becomes the method's String result.
     */
    public static Interceptable $ic;
    public static final boolean DEBUG = false;
    public static final String TAG = "Api-Base";
    public transient FieldHolder $fh;
    /**
     * Holds one handler per key: CheckBdussApi, CheckSessionApi, LoginApi, OpenIdApi,
     * UnionBdussApi, IsBaiduAccountApi and RealNameApi. Each is created by the first method that
     * needs it, and no entry is removed in this class, so a handler lives as long as this module.
     */
    public ConcurrentHashMap<String, Object> mApis;
    /**
     * Passed to each handler this module creates, and asked for the swan app before every preload
     * check.
     */
    public SwanApiContext mSwanApiContext;

    public SwanApi$$AccountV8Module(SwanApiContext swanApiContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{swanApiContext};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When bit 1 of the flag is set, invokeInitBody runs the body for the interceptor, and
            // this return leaves mApis and mSwanApiContext unassigned by this constructor.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    /**
     * data is passed unchanged to CheckBdussApi.handle, and no parsing happens in this class. The
     * result comes back as a JSON string.
     */
    @JavascriptInterface
    public String checkBDUSS(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The ids passed to the interceptor run from 1048576 for checkBDUSS to 1048584 for
            // sendRealNameInfo, rising by one in declaration order, so each method has a distinct
            // id.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, data);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("301749055");
            CheckBdussApi checkBdussApi;
            // A value of another type under this key is not cast but overwritten by a new
            // CheckBdussApi.
            if (cached != null && (cached instanceof CheckBdussApi)) {
                checkBdussApi = (CheckBdussApi) cached;
            } else {
                checkBdussApi = new CheckBdussApi(this.mSwanApiContext);
                this.mApis.put("301749055", checkBdussApi);
            }
            Pair invoke = ApiInvokeHelper.invoke(checkBdussApi, "swanAPI/checkBDUSS");
            // When the helper reports true, its ApiResult is returned as JSON, and neither the
            // preload check nor handle runs.
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            // Each method gives the preload check its own "Account.<method>" name; if it
            // intercepts, the caller gets code 1001 with a fixed message and the handler is never
            // reached.
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Account.checkBDUSS")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            ApiResult handle = checkBdussApi.handle(data);
            // A null result from handle gives the empty string, not a JSON error.
            if (handle == null) {
                return "";
            }
            return handle.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }

    @JavascriptInterface
    public String checkSession(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, data);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        try {
            // CheckSessionApi has its own key, so it is created on the first checkSession call and
            // reused on later ones.
            Object cached = this.mApis.get("1930258908");
            CheckSessionApi checkSessionApi;
            if (cached != null && (cached instanceof CheckSessionApi)) {
                checkSessionApi = (CheckSessionApi) cached;
            } else {
                checkSessionApi = new CheckSessionApi(this.mSwanApiContext);
                this.mApis.put("1930258908", checkSessionApi);
            }
            Pair invoke = ApiInvokeHelper.invoke(checkSessionApi, "swanAPI/checkSession");
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Account.checkSession")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            // data reaches CheckSessionApi.handle exactly as the bridge passed it.
            ApiResult handle = checkSessionApi.handle(data);
            if (handle == null) {
                return "";
            }
            return handle.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }

    @JavascriptInterface
    public String getLoginCode(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, data);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        try {
            // This key is shared with isLoginSync and login. Whichever of the three runs first
            // creates the LoginApi, the other two reuse it, and any state inside LoginApi is
            // common to all three.
            Object cached = this.mApis.get("-1017914143");
            LoginApi loginApi;
            if (cached != null && (cached instanceof LoginApi)) {
                loginApi = (LoginApi) cached;
            } else {
                loginApi = new LoginApi(this.mSwanApiContext);
                this.mApis.put("-1017914143", loginApi);
            }
            // The helper path here is "swanAPI/getLoginCode", while the handler call below is the
            // generic handle(data).
            Pair invoke = ApiInvokeHelper.invoke(loginApi, "swanAPI/getLoginCode");
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Account.getLoginCode")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            ApiResult handle = loginApi.handle(data);
            if (handle == null) {
                return "";
            }
            return handle.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }

    @JavascriptInterface
    public String getOpenId(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, data);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        try {
            // OpenIdApi gets a cache entry of its own and is built from mSwanApiContext on the
            // first getOpenId call.
            Object cached = this.mApis.get("1754780133");
            OpenIdApi openIdApi;
            if (cached != null && (cached instanceof OpenIdApi)) {
                openIdApi = (OpenIdApi) cached;
            } else {
                openIdApi = new OpenIdApi(this.mSwanApiContext);
                this.mApis.put("1754780133", openIdApi);
            }
            Pair invoke = ApiInvokeHelper.invoke(openIdApi, "swanAPI/getOpenId");
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Account.getOpenId")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            ApiResult handle = openIdApi.handle(data);
            if (handle == null) {
                return "";
            }
            return handle.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }

    @JavascriptInterface
    public String getUnionBDUSS(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Interceptor id 1048580; a non-null result skips the UnionBdussApi entirely.
            InterceptResult invokeL = interceptable.invokeL(1048580, this, data);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        try {
            // UnionBdussApi is cached under a separate key and receives data through handle, like
            // the account handlers.
            Object cached = this.mApis.get("-343998465");
            UnionBdussApi unionBdussApi;
            if (cached != null && (cached instanceof UnionBdussApi)) {
                unionBdussApi = (UnionBdussApi) cached;
            } else {
                unionBdussApi = new UnionBdussApi(this.mSwanApiContext);
                this.mApis.put("-343998465", unionBdussApi);
            }
            Pair invoke = ApiInvokeHelper.invoke(unionBdussApi, "swanAPI/getUnionBDUSS");
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Account.getUnionBDUSS")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            ApiResult handle = unionBdussApi.handle(data);
            if (handle == null) {
                return "";
            }
            return handle.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }

    @JavascriptInterface
    public String isBaiduAccountSync() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // With no argument to forward, only this is passed to the interceptor through invokeV.
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            // IsBaiduAccountApi is used only by this method, and it is still created lazily and
            // cached.
            Object cached = this.mApis.get("-337742792");
            IsBaiduAccountApi isBaiduAccountApi;
            if (cached != null && (cached instanceof IsBaiduAccountApi)) {
                isBaiduAccountApi = (IsBaiduAccountApi) cached;
            } else {
                isBaiduAccountApi = new IsBaiduAccountApi(this.mSwanApiContext);
                this.mApis.put("-337742792", isBaiduAccountApi);
            }
            Pair invoke = ApiInvokeHelper.invoke(isBaiduAccountApi, "swanAPI/isBaiduAccountSync");
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Account.isBaiduAccountSync")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            // Unlike most handlers here, IsBaiduAccountApi is called through a dedicated
            // no-argument method rather than handle.
            ApiResult isBaiduAccountSync = isBaiduAccountApi.isBaiduAccountSync();
            if (isBaiduAccountSync == null) {
                return "";
            }
            return isBaiduAccountSync.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }

    @JavascriptInterface
    public String isLoginSync() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Same no-argument interception as isBaiduAccountSync, with the next id.
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try {
            // Same key as getLoginCode and login, so an existing LoginApi from either of them is
            // reused here.
            Object cached = this.mApis.get("-1017914143");
            LoginApi loginApi;
            if (cached != null && (cached instanceof LoginApi)) {
                loginApi = (LoginApi) cached;
            } else {
                loginApi = new LoginApi(this.mSwanApiContext);
                this.mApis.put("-1017914143", loginApi);
            }
            // The helper is asked with the path "swanAPI/isLoginSync", but the handler method
            // called below is loginSync; the two names differ when tracing a call.
            Pair invoke = ApiInvokeHelper.invoke(loginApi, "swanAPI/isLoginSync");
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Account.isLoginSync")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            // loginSync takes no input; a null return becomes "".
            ApiResult loginSync = loginApi.loginSync();
            if (loginSync == null) {
                return "";
            }
            return loginSync.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Shares the cached LoginApi with getLoginCode and isLoginSync. Here data is passed to
     * LoginApi.login instead of handle.
     */
    @JavascriptInterface
    public String login(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor is consulted before the cache lookup, so a non-null result here
            // never touches mApis.
            InterceptResult invokeL = interceptable.invokeL(1048583, this, data);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("-1017914143");
            LoginApi loginApi;
            if (cached != null && (cached instanceof LoginApi)) {
                loginApi = (LoginApi) cached;
            } else {
                loginApi = new LoginApi(this.mSwanApiContext);
                this.mApis.put("-1017914143", loginApi);
            }
            // A true result from the helper for "swanAPI/login" returns its ApiResult without
            // calling LoginApi.login.
            Pair invoke = ApiInvokeHelper.invoke(loginApi, "swanAPI/login");
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            // A login attempt refused by the preload check gets code 1001 and LoginApi.login is
            // not called.
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Account.login")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            ApiResult login = loginApi.login(data);
            if (login == null) {
                return "";
            }
            return login.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards data to RealNameApi.handle after the same interceptor, helper and preload checks.
     */
    @JavascriptInterface
    public String sendRealNameInfo(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048584, this, data);
            if (invokeL != null) {
                return (String) invokeL.objValue;
            }
        }
        try {
            // RealNameApi is cached under its own key and built from mSwanApiContext on the first
            // call.
            Object cached = this.mApis.get("353366891");
            RealNameApi realNameApi;
            if (cached != null && (cached instanceof RealNameApi)) {
                realNameApi = (RealNameApi) cached;
            } else {
                realNameApi = new RealNameApi(this.mSwanApiContext);
                this.mApis.put("353366891", realNameApi);
            }
            Pair invoke = ApiInvokeHelper.invoke(realNameApi, "swanAPI/sendRealNameInfo");
            if (((Boolean) invoke.first).booleanValue()) {
                return ((ApiResult) invoke.second).toJson();
            }
            // The preload name is "Account.sendRealNameInfo", matching the module-and-method form
            // used by the other methods.
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "Account.sendRealNameInfo")) {
                return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJson();
            }
            ApiResult handle = realNameApi.handle(data);
            // As in the other methods, a null ApiResult gives the caller an empty string.
            if (handle == null) {
                return "";
            }
            return handle.toJson();
        } catch (Throwable e) {
            throw e;
        }
    }
}
