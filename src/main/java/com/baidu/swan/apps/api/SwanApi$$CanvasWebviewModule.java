/*
 * Exposes eight canvas operations to JavaScript as string-in, string-out bridge methods, each
 * forwarding its argument to one shared CanvasApi2 handler and returning the handler's result as
 * JSON. Every method follows the same sequence: a static interceptor may answer first; otherwise
 * the handler is fetched from, or lazily stored in, the mApis map under a fixed key. An access
 * check may then return early, a preload check may return a fixed error, and only after both does
 * the handler method run. The constructor must take its normal path for mApis and mSwanApiContext
 * to be set, because every method reads both.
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
import swan.api.canvas.CanvasApi2;
import app.platform.swan.core.api.result.ApiResult;
import app.core.swan.framework.api.result.ApiResult2;
import swan.framework.apps.core.runtime.preload.intercept.PreloadInterceptHelper;

import java.util.concurrent.ConcurrentHashMap;

@Keep
public class SwanApi$$CanvasWebviewModule {
    // Titan hook; when set it may take over the constructor and the API methods.
    public static Interceptable $ic = null;
    public static final boolean DEBUG = false;
    public static final String TAG = "Api-Base";
    public transient FieldHolder $fh;
    // API handler instances, cached by their id.
    public ConcurrentHashMap<String, Object> mApis;
    /**
     * Handed to each handler created here and asked for the app context in every preload check; it
     * is the only context this object carries.
     */
    public SwanApiContext mSwanApiContext;

    /**
     * Called from JavaScript with the raw argument string, and results are checked in a fixed
     * order. An interceptor's non-null result wins; next comes the access check's JSON when its
     * flag is true, then a code-1001 error JSON when the preload check fires. Otherwise the
     * handler's JSON is returned, or an empty string when the handler returns null. Each bridge
     * method passes its own id to invokeL: 1048576 here, rising by one per method in file order up
     * to 1048583 for update.
     */
    @JavascriptInterface
    public String drawCanvas(String data) {
        CanvasApi2 canvasApi2;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            // All eight canvas methods share this one key, so whichever runs first creates the
            // CanvasApi2 and the others reuse it; an entry of any other type under the key is
            // replaced rather than cast.
            Object cached = this.mApis.get("582551707");
            if (cached != null && (cached instanceof CanvasApi2)) {
                canvasApi2 = (CanvasApi2) cached;
            } else {
                canvasApi2 = new CanvasApi2(this.mSwanApiContext);
                this.mApis.put("582551707", canvasApi2);
            }
            // The path string names this operation for the check. The Pair's first is a Boolean;
            // when it is true, second is cast to ApiResult and its JSON returned at once, so
            // neither the preload check nor the handler runs.
            Pair checkResult = ApiInvokeHelper.checkApiAccess(canvasApi2, "swanAPI/drawCanvas");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            // This runs only after the access check lets the call through, so a call stopped by
            // both gets the access check's JSON, not this error. The label uses the Canvas.method
            // form, not the swanAPI path.
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Canvas.drawCanvas")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = canvasApi2.drawCanvas(data);
            // A null handler result is turned into "" rather than JSON, so the JavaScript caller
            // must handle both an empty string and a JSON string.
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * Same sequence as drawCanvas, with interceptor id 1048577, path swanAPI/getImageData and
     * preload label Canvas.getImageData; it reuses the CanvasApi2 cached by any earlier canvas
     * call.
     */
    @JavascriptInterface
    public String getImageData(String data) {
        CanvasApi2 canvasApi2;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048577, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("582551707");
            if (cached != null && (cached instanceof CanvasApi2)) {
                canvasApi2 = (CanvasApi2) cached;
            } else {
                canvasApi2 = new CanvasApi2(this.mSwanApiContext);
                this.mApis.put("582551707", canvasApi2);
            }
            Pair checkResult = ApiInvokeHelper.checkApiAccess(canvasApi2, "swanAPI/getImageData");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Canvas.getImageData")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = canvasApi2.getImageData(data);
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * Same sequence as drawCanvas with id 1048578. The access check and the preload check both run
     * before insert, so a stopped call never reaches the handler.
     */
    @JavascriptInterface
    public String insert(String data) {
        CanvasApi2 canvasApi2;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048578, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("582551707");
            if (cached != null && (cached instanceof CanvasApi2)) {
                canvasApi2 = (CanvasApi2) cached;
            } else {
                canvasApi2 = new CanvasApi2(this.mSwanApiContext);
                this.mApis.put("582551707", canvasApi2);
            }
            Pair checkResult = ApiInvokeHelper.checkApiAccess(canvasApi2, "swanAPI/insert");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Canvas.insert")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = canvasApi2.insert(data);
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * Same sequence with id 1048579. Like every method here it returns its answer as a string, so
     * a null handler result comes back as "".
     */
    @JavascriptInterface
    public String measureTextSync(String data) {
        CanvasApi2 canvasApi2;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048579, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("582551707");
            if (cached != null && (cached instanceof CanvasApi2)) {
                canvasApi2 = (CanvasApi2) cached;
            } else {
                canvasApi2 = new CanvasApi2(this.mSwanApiContext);
                this.mApis.put("582551707", canvasApi2);
            }
            Pair checkResult = ApiInvokeHelper.checkApiAccess(canvasApi2, "swanAPI/measureTextSync");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Canvas.measureTextSync")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = canvasApi2.measureTextSync(data);
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * Same sequence with id 1048580, path swanAPI/putImageData and label Canvas.putImageData.
     */
    @JavascriptInterface
    public String putImageData(String data) {
        CanvasApi2 canvasApi2;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048580, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("582551707");
            if (cached != null && (cached instanceof CanvasApi2)) {
                canvasApi2 = (CanvasApi2) cached;
            } else {
                canvasApi2 = new CanvasApi2(this.mSwanApiContext);
                this.mApis.put("582551707", canvasApi2);
            }
            Pair checkResult = ApiInvokeHelper.checkApiAccess(canvasApi2, "swanAPI/putImageData");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Canvas.putImageData")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = canvasApi2.putImageData(data);
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * Same sequence with id 1048581. It works on the same cached CanvasApi2 that insert and update
     * use, so all three act through one handler instance.
     */
    @JavascriptInterface
    public String remove(String data) {
        CanvasApi2 canvasApi2;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048581, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("582551707");
            if (cached != null && (cached instanceof CanvasApi2)) {
                canvasApi2 = (CanvasApi2) cached;
            } else {
                canvasApi2 = new CanvasApi2(this.mSwanApiContext);
                this.mApis.put("582551707", canvasApi2);
            }
            Pair checkResult = ApiInvokeHelper.checkApiAccess(canvasApi2, "swanAPI/remove");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Canvas.remove")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = canvasApi2.remove(data);
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * Same sequence with id 1048582, path swanAPI/toTempFilePath and label Canvas.toTempFilePath.
     */
    @JavascriptInterface
    public String toTempFilePath(String data) {
        CanvasApi2 canvasApi2;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048582, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("582551707");
            if (cached != null && (cached instanceof CanvasApi2)) {
                canvasApi2 = (CanvasApi2) cached;
            } else {
                canvasApi2 = new CanvasApi2(this.mSwanApiContext);
                this.mApis.put("582551707", canvasApi2);
            }
            Pair checkResult = ApiInvokeHelper.checkApiAccess(canvasApi2, "swanAPI/toTempFilePath");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Canvas.toTempFilePath")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = canvasApi2.toTempFilePath(data);
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * Same sequence with id 1048583, the last of the eight consecutive interceptor ids used by
     * this class.
     */
    @JavascriptInterface
    public String update(String data) {
        CanvasApi2 canvasApi2;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048583, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        try {
            Object cached = this.mApis.get("582551707");
            if (cached != null && (cached instanceof CanvasApi2)) {
                canvasApi2 = (CanvasApi2) cached;
            } else {
                canvasApi2 = new CanvasApi2(this.mSwanApiContext);
                this.mApis.put("582551707", canvasApi2);
            }
            Pair checkResult = ApiInvokeHelper.checkApiAccess(canvasApi2, "swanAPI/update");
            if (((Boolean) checkResult.first).booleanValue()) {
                return ((ApiResult) checkResult.second).toJsonString();
            }
            if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getAppContext(), "Canvas.update")) {
                return new ApiResult2(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
            }
            ApiResult result = canvasApi2.update(data);
            return result == null ? "" : result.toJsonString();
        } finally {
        }
    }

    /**
     * With an interceptor set, invokeUnInit runs first and the flag it leaves decides the rest.
     * When bit 0 is set, for example flag 1 or 3, invokeInitBody runs with this as thisArg, and
     * the constructor returns without creating mApis or storing the context. With flag 0 or 2 the
     * body below runs as normal.
     */
    public SwanApi$$CanvasWebviewModule(SwanApiContext swanApiContext) {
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
        // The map starts empty, and a handler is added only when a bridge method first needs it.
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }
}
