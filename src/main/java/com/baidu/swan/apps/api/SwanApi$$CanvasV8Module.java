/*
 * Exposes eight canvas operations to JavaScript. Each takes a string param and returns a JSON
 * string produced by one shared CanvasApi2. A Titan patch hook can answer any call or replace the
 * constructor body. Otherwise each method gets or creates the CanvasApi2 cached in mApis, asks
 * ApiInvokeHelper.checkAccess, then PreloadInterceptHelper, and only then calls the CanvasApi2
 * method of the same name. Access paths take the form swanAPI/<name> with no module segment, while
 * preload names use Canvas.<name>. The cache lives in per-instance fields, so two module instances
 * would each build their own CanvasApi2.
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
import swan.api.canvas.CanvasApi2;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class SwanApi$$CanvasV8Module {
    // Titan hotfix hook; when set, calls may be redirected to patched code
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Handed to CanvasApi2 when it is created and queried for its container on every preload
     * check. It must be set before the first bridge call, or getContainer fails.
     */
    public SwanApiContext mSwanApiContext;
    /**
     * Per-instance cache that only ever holds the CanvasApi2. Its single get and put calls are
     * each thread-safe, but a get followed by a put is not one atomic step.
     */
    public ConcurrentHashMap<String, Object> mApis;
    public static final boolean DEBUG = false;
    public static final String TAG = "Api-Base";
    
    /**
     * Leaves the map empty; the first canvas call of any kind fills it.
     */
    public SwanApi$$CanvasV8Module(SwanApiContext ctx) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // With a patch installed, the constructor arguments are handed over first, and
            // invokeUnInit sets context.flag to report the patch's decision.
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{ctx};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the patch supplies the whole constructor body for this
            // instance, so the map and context assignments below do not run.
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
     * The order is fixed: patch hook, cached CanvasApi2, access check, preload check, then the
     * CanvasApi2 call. The first step that produces a reply ends the method.
     */
    @JavascriptInterface
    public String drawCanvas(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult ends the call with its objValue cast to String. Null
            // means no patch took this call, and the normal chain runs. Each of the eight methods
            // passes a different id.
            InterceptResult patched = interceptable.invokeL(1048576, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        CanvasApi2 internalApi;

        // All eight canvas methods share one CanvasApi2 stored under this key, so state kept inside
        // it is common to drawCanvas, insert, update, remove and the rest. It is created lazily,
        // and a value of another type under the key is overwritten.
        Object cached = mApis.get("582551707");
        if (cached == null || !(cached instanceof CanvasApi2)) {
            internalApi = new CanvasApi2(mSwanApiContext);
            mApis.put("582551707", internalApi);
        }
        else {
            internalApi = (CanvasApi2)cached;
        }

        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/drawCanvas");
        // A refused check returns its own ApiResult as JSON, and CanvasApi2 is not called.
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        // Runs only after access was granted. An intercepted call gets status 1001 with a fixed
        // message instead of a CanvasApi2 result.
        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Canvas.drawCanvas")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.drawCanvas(param);
        // CanvasApi2 may return null, and that becomes an empty string rather than a JSON object.
        // Every method in this class maps null the same way.
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Same chain as drawCanvas, checked under swanAPI/getImageData and Canvas.getImageData. The
     * image data itself comes only from CanvasApi2.getImageData, with no transformation here
     * beyond JSON serialization.
     */
    @JavascriptInterface
    public String getImageData(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048577, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        CanvasApi2 internalApi;

        Object cached = mApis.get("582551707");
        if (cached == null || !(cached instanceof CanvasApi2)) {
            internalApi = new CanvasApi2(mSwanApiContext);
            mApis.put("582551707", internalApi);
        }
        else {
            internalApi = (CanvasApi2)cached;
        }

        // The access path passed here must match the name the access layer expects for this API. A
        // different string would make checkAccess judge a different API.
        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/getImageData");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Canvas.getImageData")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.getImageData(param);
        // The ApiResult is serialized once here; the caller receives only the JSON text, not the
        // object.
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Follows the same steps under swanAPI/insert and Canvas.insert. Because the CanvasApi2 is
     * shared, whatever insert sets up inside it is visible to later update and remove calls on
     * this module.
     */
    @JavascriptInterface
    public String insert(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048578, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        CanvasApi2 internalApi;

        Object cached = mApis.get("582551707");
        if (cached == null || !(cached instanceof CanvasApi2)) {
            internalApi = new CanvasApi2(mSwanApiContext);
            mApis.put("582551707", internalApi);
        }
        else {
            internalApi = (CanvasApi2)cached;
        }

        // If access is refused here, the insert never reaches CanvasApi2, so no canvas is set up
        // for later update or remove calls to find.
        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/insert");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Canvas.insert")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.insert(param);
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Its reply, returned by this call itself, comes straight from CanvasApi2.measureTextSync. A
     * refusal or preload interception returns an error result in place of a measurement.
     */
    @JavascriptInterface
    public String measureTextSync(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048579, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        CanvasApi2 internalApi;

        Object cached = mApis.get("582551707");
        if (cached == null || !(cached instanceof CanvasApi2)) {
            internalApi = new CanvasApi2(mSwanApiContext);
            mApis.put("582551707", internalApi);
        }
        else {
            internalApi = (CanvasApi2)cached;
        }

        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/measureTextSync");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Canvas.measureTextSync")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        // Null from CanvasApi2 gives the caller an empty string instead of a measurement result.
        ApiResult result = internalApi.measureTextSync(param);
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Writes image data through the shared CanvasApi2, checked under swanAPI/putImageData and
     * preload name Canvas.putImageData.
     */
    @JavascriptInterface
    public String putImageData(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048580, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        CanvasApi2 internalApi;

        Object cached = mApis.get("582551707");
        if (cached == null || !(cached instanceof CanvasApi2)) {
            internalApi = new CanvasApi2(mSwanApiContext);
            mApis.put("582551707", internalApi);
        }
        else {
            internalApi = (CanvasApi2)cached;
        }

        // A refused check returns before the preload check, so a blocked call reports the access
        // error, not status 1001.
        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/putImageData");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Canvas.putImageData")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.putImageData(param);
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Checked under swanAPI/remove and Canvas.remove. It goes to the same CanvasApi2 that insert
     * and update use.
     */
    @JavascriptInterface
    public String remove(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048581, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        CanvasApi2 internalApi;

        Object cached = mApis.get("582551707");
        if (cached == null || !(cached instanceof CanvasApi2)) {
            internalApi = new CanvasApi2(mSwanApiContext);
            mApis.put("582551707", internalApi);
        }
        else {
            internalApi = (CanvasApi2)cached;
        }

        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/remove");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Canvas.remove")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        // The removal outcome is whatever CanvasApi2.remove reports. This wrapper adds nothing of
        // its own beyond mapping null to an empty string.
        ApiResult result = internalApi.remove(param);
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Checked under swanAPI/toTempFilePath and Canvas.toTempFilePath before CanvasApi2 is asked to
     * produce a temporary file path.
     */
    @JavascriptInterface
    public String toTempFilePath(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult patched = interceptable.invokeL(1048582, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        CanvasApi2 internalApi;

        Object cached = mApis.get("582551707");
        if (cached == null || !(cached instanceof CanvasApi2)) {
            internalApi = new CanvasApi2(mSwanApiContext);
            mApis.put("582551707", internalApi);
        }
        else {
            internalApi = (CanvasApi2)cached;
        }

        // Access is checked on the cached CanvasApi2, which is created just above even when the
        // check then refuses the call.
        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/toTempFilePath");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Canvas.toTempFilePath")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        ApiResult result = internalApi.toTempFilePath(param);
        // The path reaches JavaScript only inside the serialized ApiResult, or as an empty string
        // if CanvasApi2 returned null.
        return result == null ? "" : result.toJsonString();
    }

    /**
     * Last of the eight bridge methods, checked under swanAPI/update and Canvas.update. Like the
     * others, its first step gives the patch hook a chance to answer.
     */
    @JavascriptInterface
    public String update(String param) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The id passed here differs from those of the other seven methods, so a patch can
            // target update alone.
            InterceptResult patched = interceptable.invokeL(1048583, this, param);
            if (patched != null) {
                return (String) patched.objValue;
            }
        }

        CanvasApi2 internalApi;

        Object cached = mApis.get("582551707");
        if (cached == null || !(cached instanceof CanvasApi2)) {
            internalApi = new CanvasApi2(mSwanApiContext);
            mApis.put("582551707", internalApi);
        }
        else {
            internalApi = (CanvasApi2)cached;
        }

        Pair<Boolean, ApiResult> securityIntercept =  ApiInvokeHelper.checkAccess(internalApi, "swanAPI/update");
        if (securityIntercept.first) {
            return securityIntercept.second.toJsonString();
        }

        if (PreloadInterceptHelper.shouldIntercept(mSwanApiContext.getContainer(), "Canvas.update")) {
            return new ApiResult(1001,
                "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }

        // The update call uses the same shared CanvasApi2 that insert created, which matters if the
        // instance holds per-canvas state.
        ApiResult result = internalApi.update(param);
        return result == null ? "" : result.toJsonString();
    }
}
