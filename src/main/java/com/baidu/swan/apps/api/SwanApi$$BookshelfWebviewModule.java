/*
 * Exposes five bookshelf operations to a WebView JavaScript bridge: each takes a string param and
 * returns a JSON string. Every call runs the same chain. A Titan patch hook may answer first. Then
 * one DbManager, kept in mApis under a fixed key, is fetched or created.
 * ApiInvokeHelper.checkAccess may refuse the call, and PreloadInterceptHelper may block it with
 * status 1001. Only after both checks does DbManager do the work. All five methods share that
 * DbManager and the SwanApiContext given to the constructor, so they rely on the constructor
 * having set both fields.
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
import app.swan.mini.core.bookshelf.api.DbManager;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class SwanApi$$BookshelfWebviewModule {
    // Titan hotfix hook; when set, calls may be redirected to patched code
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed to every DbManager built here and asked for its container on each preload check, so a
     * null context would fail at that point.
     */
    public SwanApiContext mSwanApiContext;
    /**
     * Thread-safe for single get and put calls. In this class it only ever holds the DbManager
     * under one fixed key, shared by all five bridge methods.
     */
    public ConcurrentHashMap<String, Object> mApis;
    public static final boolean DEBUG = false;
    public static final String TAG = "Api-Base";
    
    /**
     * Starts with an empty map; the DbManager is created by whichever bridge method is called
     * first.
     */
    public SwanApi$$BookshelfWebviewModule(SwanApiContext ctx) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // When a patch is installed, it is first offered the constructor arguments, and
            // invokeUnInit records its decision in context.flag.
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{ctx};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 1 of the flag is set, the patched constructor body runs on this instance and
            // the field setup below is skipped, so both fields are left to the patch.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        mApis = new ConcurrentHashMap<>();
        mSwanApiContext = ctx;
    }


    /**
     * Removes bookshelf data described by param. The other four methods repeat these steps
     * exactly, differing only in patch id, access path, preload name and which DbManager method is
     * called.
     */
    @JavascriptInterface
    public String deleteBookshelf(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult means the patch handled the call, and its objValue is the
            // reply; null falls through to the normal path. Each method passes its own id so the
            // patch can tell the calls apart.
            InterceptResult patched = interceptable.invokeL(1048576, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        DbManager internalApi;

        // Creates the shared DbManager on first use and stores it for the other methods; an object
        // of another type under the key is replaced.
        Object cached = mApis.get("1460300387");
        if (cached == null || !(cached instanceof DbManager)) {
            internalApi = new DbManager(mSwanApiContext);
            mApis.put("1460300387", internalApi);
        }
        else {
            internalApi = (DbManager)cached;
        }

        // first is true when access is refused; second then holds the error result sent back as
        // JSON, and DbManager is never reached.
        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/bookshelf/deleteBookshelf");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        // Checked only after access is granted. When the helper asks to intercept for this
        // container and name, the reply is status 1001 with a fixed message.
        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Bookshelf.deleteBookshelf")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.deleteBookshelf(param);
        // A null ApiResult from DbManager becomes an empty string rather than JSON, so the
        // JavaScript side gets an empty reply.
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Uses access path swanAPI/bookshelf/insertBookshelf and preload name
     * Bookshelf.insertBookshelf. If it runs first, the DbManager it creates is the one the other
     * four methods reuse.
     */
    @JavascriptInterface
    public String insertBookshelf(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048577, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        DbManager internalApi;

        Object cached = mApis.get("1460300387");
        if (cached == null || !(cached instanceof DbManager)) {
            internalApi = new DbManager(mSwanApiContext);
            mApis.put("1460300387", internalApi);
        }
        else {
            internalApi = (DbManager)cached;
        }

        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/bookshelf/insertBookshelf");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Bookshelf.insertBookshelf")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.insertBookshelf(param);
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Goes through the same access and preload checks as the data calls, so a refused or
     * intercepted navigation is still reported back as JSON.
     */
    @JavascriptInterface
    public String navigateToBookshelf(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048578, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        DbManager internalApi;

        Object cached = mApis.get("1460300387");
        if (cached == null || !(cached instanceof DbManager)) {
            internalApi = new DbManager(mSwanApiContext);
            mApis.put("1460300387", internalApi);
        }
        else {
            internalApi = (DbManager)cached;
        }

        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/bookshelf/navigateToBookshelf");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Bookshelf.navigateToBookshelf")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.navigateToBookshelf(param);
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Returns DbManager.queryBookshelf's ApiResult serialized to JSON, or an empty string when
     * that call returns null.
     */
    @JavascriptInterface
    public String queryBookshelf(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048579, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        DbManager internalApi;

        Object cached = mApis.get("1460300387");
        if (cached == null || !(cached instanceof DbManager)) {
            internalApi = new DbManager(mSwanApiContext);
            mApis.put("1460300387", internalApi);
        }
        else {
            internalApi = (DbManager)cached;
        }

        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/bookshelf/queryBookshelf");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Bookshelf.queryBookshelf")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.queryBookshelf(param);
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Works on the same cached DbManager, so inserts, queries and read-time updates made through
     * one module instance all go to one object.
     */
    @JavascriptInterface
    public String updateBookshelfReadTime(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048580, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        DbManager internalApi;

        Object cached = mApis.get("1460300387");
        if (cached == null || !(cached instanceof DbManager)) {
            internalApi = new DbManager(mSwanApiContext);
            mApis.put("1460300387", internalApi);
        }
        else {
            internalApi = (DbManager)cached;
        }

        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/bookshelf/updateBookshelfReadTime");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Bookshelf.updateBookshelfReadTime")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.updateBookshelfReadTime(param);
        return result == null ? "" : result.toJsonString();
    }
}
