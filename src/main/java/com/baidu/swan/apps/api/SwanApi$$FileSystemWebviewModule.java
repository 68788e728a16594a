/*
 * Exposes file-system operations to JavaScript running in a WebView. Each @JavascriptInterface
 * method takes a JSON parameter string and returns a result serialized as a JSON string, or an
 * empty string when the underlying call yields null. Every method follows the same pipeline: the
 * Titan interceptor in $ic may answer first; otherwise the method fetches or lazily creates one
 * FileSystemApi shared through mApis, runs ApiInvokeHelper.preCheck, and refuses the call when
 * PreloadInterceptHelper says the current swan app should be intercepted. It then parses the
 * parameters with SwanBaseApi.parseParams and delegates to the FileSystemApi method of the same
 * name. The SwanApiContext given to the constructor supplies both the app handle checked for
 * preload and the context each FileSystemApi is built with.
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
import app.platform.swan.core.api.base.SwanBaseApi;
import filesystem.api.FileSystemApi;
import app.platform.swan.core.api.result.ApiResult;
import swan.framework.apps.core.api.invoke.ApiInvokeHelper;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@Keep
public class SwanApi$$FileSystemWebviewModule {
    // Titan hotfix hook; when set, calls may be redirected to patched code
    public static Interceptable $ic;
    public static final boolean DEBUG = false;
    public static final String TAG = "Api-Base";
    public transient FieldHolder $fh;
    public ConcurrentHashMap<String, Object> mApis;
    /**
     * Set once in the constructor. It is passed to every FileSystemApi created here and is asked
     * for the current swan app on every call.
     */
    public SwanApiContext mSwanApiContext;

    public SwanApi$$FileSystemWebviewModule(SwanApiContext swanApiContext) {
        // $ic is read once into a local so the null check and the calls that follow use the same
        // interceptor even if the static field is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The constructor's argument goes into a fresh InitContext so the interceptor sees
            // what the constructor was called with. 65536 is the id this code passes for the
            // constructor.
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{swanApiContext};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag returned by invokeUnInit is set, invokeInitBody runs the body
            // and this constructor returns early, skipping both assignments below. With the bit
            // clear, for example flag 0 or 2, control falls through to normal initialization.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Each module instance gets its own empty cache, so two modules never share a
        // FileSystemApi through this map.
        this.mApis = new ConcurrentHashMap<>();
        this.mSwanApiContext = swanApiContext;
    }

    /**
     * Handles the JavaScript access call using interceptor id 1048576, pre-check name
     * "swanAPI/access" and preload name "FileSystem.access", then delegates to
     * FileSystemApi.access. Each later method differs only in these names, its id and its delegate
     * call. The ids rise by one per method in declaration order, up to 1048603 for writeFileSync.
     */
    @JavascriptInterface
    public String access(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeL receives this method's id, the instance and the raw string. A non-null
            // InterceptResult means the interceptor handled the call: its objValue, cast to
            // String, is returned and none of the steps below run. A null result falls through to
            // the normal path.
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, data);
            if (interceptResult != null) {
                // objValue must be a String or null. Any other type makes this cast throw
                // ClassCastException.
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        // Every method in this class reads and writes the same key. The first file-system call of
        // any kind therefore creates the FileSystemApi, and later calls of any kind reuse it; for
        // example, access followed by readFile on one module uses one instance.
        Object cached = this.mApis.get("674832227");
        // A missing entry and an entry of some other type both lead to a new FileSystemApi, which
        // replaces whatever was stored under the key.
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        // preCheck reports through the pair. When first is true the call stops and second, already
        // an ApiResult, is serialized and returned unchanged; when false the call proceeds. The
        // check runs before parsing, so a rejected call never parses data.
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/access");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        // The app is fetched from the context on each call rather than stored, so the check always
        // uses the current app. If the call should be intercepted, it ends with code 1001 and the
        // fixed message, serialized like any other ApiResult.
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.access")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        // parseParams yields a status ApiResult plus the parsed JSONObject. A failed status is
        // returned to JavaScript directly as its own JSON.
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        // A successful parse can still carry no object. That case gets the shared INVALID_PARAMS
        // result instead of passing null on to FileSystemApi.
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // FileSystemApi.access does the actual work with the parsed object; this class adds no
        // file handling of its own.
        ApiResult apiResult = api.access(paramsJo);
        // A null ApiResult becomes the empty string, so JavaScript receives "" rather than a JSON
        // object; any non-null result is serialized with toJsonString.
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Same pipeline as access, but with id 1048577, the names "swanAPI/accessSync" and
     * "FileSystem.accessSync", and FileSystemApi.accessSync doing the work. It shares the cached
     * FileSystemApi, so a prior access call means this call skips construction.
     */
    @JavascriptInterface
    public String accessSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048577, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        // On a cache hit the stored object is only cast, not rebuilt, so whatever state that
        // FileSystemApi keeps carries over between calls on this module.
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/accessSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.accessSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // Reached only after the interceptor declined, preCheck passed, the app was not
        // intercepted for preload, and parsing produced a non-null object.
        ApiResult apiResult = api.accessSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Forwards to FileSystemApi.appendFile after the shared checks, using id 1048578 and the names
     * "swanAPI/appendFile" and "FileSystem.appendFile".
     */
    @JavascriptInterface
    public String appendFile(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048578, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        // The pre-check name is the "swanAPI/" prefix plus the JavaScript method name. Renaming
        // the method without changing this string would leave the check keyed to the old name.
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/appendFile");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.appendFile")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // The same parsed JSONObject is handed over as is; this method neither reads nor alters
        // any of its fields.
        ApiResult apiResult = api.appendFile(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.appendFileSync with id 1048579 and the names
     * "swanAPI/appendFileSync" and "FileSystem.appendFileSync".
     */
    @JavascriptInterface
    public String appendFileSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048579, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/appendFileSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        // The preload check name uses the "FileSystem." prefix, while preCheck uses "swanAPI/";
        // both end in appendFileSync.
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.appendFileSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // The checks run in a fixed order: preCheck, then preload, then parsing. For example, a
        // call that preCheck stops never reaches appendFileSync, even with valid JSON.
        ApiResult apiResult = api.appendFileSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.copyFile with id 1048580 and the names "swanAPI/copyFile" and
     * "FileSystem.copyFile".
     */
    @JavascriptInterface
    public String copyFile(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048580, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/copyFile");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.copyFile")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        // Parsing comes after both gatekeeping checks. Malformed input on a blocked call therefore
        // returns the block result, not a parse error.
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.copyFile(paramsJo);
        // For copyFile, as elsewhere, a null result is reported as "" and not turned into an error
        // JSON.
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.copyFileSync with id 1048581 and the names "swanAPI/copyFileSync"
     * and "FileSystem.copyFileSync".
     */
    @JavascriptInterface
    public String copyFileSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048581, this, data);
            // When $ic is null, no interception is possible and every call takes the normal path
            // below.
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/copyFileSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.copyFileSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            // A failed parse ends the call here, so copyFileSync is never invoked with a partly
            // parsed object.
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.copyFileSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.getFileInfo with id 1048582 and the names "swanAPI/getFileInfo" and
     * "FileSystem.getFileInfo".
     */
    @JavascriptInterface
    public String getFileInfo(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048582, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        // With an empty cache, as on the first call to a new module, this branch builds the
        // FileSystemApi from mSwanApiContext and stores it for every other method.
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/getFileInfo");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.getFileInfo")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // Only this delegate line and the two name strings make getFileInfo differ from its
        // sibling methods.
        ApiResult apiResult = api.getFileInfo(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.getSavedFileList with id 1048583 and the names
     * "swanAPI/getSavedFileList" and "FileSystem.getSavedFileList". It still requires the input to
     * parse to a non-null object, like every other method here.
     */
    @JavascriptInterface
    public String getSavedFileList(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048583, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/getSavedFileList");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        // In this class, code 1001 comes only from this preload branch, so a 1001 result for
        // getSavedFileList points here rather than to preCheck or parsing.
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.getSavedFileList")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.getSavedFileList(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.mkdir with id 1048584 and the names "swanAPI/mkdir" and
     * "FileSystem.mkdir".
     */
    @JavascriptInterface
    public String mkdir(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048584, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/mkdir");
        // The pre-check's own ApiResult is returned, so its code and message come from preCheck,
        // not from this class.
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.mkdir")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // mkdir receives the parameter object only; the context reaches it through the
        // FileSystemApi constructor.
        ApiResult apiResult = api.mkdir(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.mkdirSync with id 1048585 and the names "swanAPI/mkdirSync" and
     * "FileSystem.mkdirSync".
     */
    @JavascriptInterface
    public String mkdirSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048585, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/mkdirSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        // getSwanApp is called on mSwanApiContext, so this line depends on the constructor having
        // assigned that field.
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.mkdirSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.mkdirSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.readFile with id 1048586 and the names "swanAPI/readFile" and
     * "FileSystem.readFile".
     */
    @JavascriptInterface
    public String readFile(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048586, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        // Two concurrent first calls can each see no entry; each then builds a FileSystemApi, and
        // the later put replaces the earlier one in the map.
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/readFile");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.readFile")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // Whatever readFile places in its ApiResult reaches JavaScript only through toJsonString
        // on the next lines.
        ApiResult apiResult = api.readFile(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.readFileSync with id 1048587 and the names "swanAPI/readFileSync"
     * and "FileSystem.readFileSync".
     */
    @JavascriptInterface
    public String readFileSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048587, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/readFileSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.readFileSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        // INVALID_PARAMS is a shared ApiResult; it is only serialized here, never modified.
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.readFileSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.readdir with id 1048588 and the names "swanAPI/readdir" and
     * "FileSystem.readdir".
     */
    @JavascriptInterface
    public String readdir(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048588, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/readdir");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.readdir")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        // The raw string from JavaScript is passed straight to parseParams; this method does no
        // trimming or other preparation first.
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.readdir(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.readdirSync with id 1048589 and the names "swanAPI/readdirSync" and
     * "FileSystem.readdirSync".
     */
    @JavascriptInterface
    public String readdirSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048589, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/readdirSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.readdirSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.readdirSync(paramsJo);
        // An empty string here is distinguishable in JavaScript from any serialized ApiResult, so
        // callers can tell that readdirSync returned null.
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.removeSavedFile with id 1048590 and the names
     * "swanAPI/removeSavedFile" and "FileSystem.removeSavedFile".
     */
    @JavascriptInterface
    public String removeSavedFile(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048590, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        // preCheck receives the cached FileSystemApi itself as well as the name, so the check can
        // consult the handler object.
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/removeSavedFile");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.removeSavedFile")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.removeSavedFile(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.rename with id 1048591 and the names "swanAPI/rename" and
     * "FileSystem.rename".
     */
    @JavascriptInterface
    public String rename(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048591, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/rename");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.rename")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        // isSuccess on the status decides the outcome; the JSONObject in second is read only after
        // this check passes.
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.rename(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.renameSync with id 1048592 and the names "swanAPI/renameSync" and
     * "FileSystem.renameSync".
     */
    @JavascriptInterface
    public String renameSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The id 1048592 is what lets the interceptor tell this method apart, since every
            // method passes the same instance and a string of the same shape.
            InterceptResult interceptResult = interceptable.invokeL(1048592, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/renameSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.renameSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.renameSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.rmdir with id 1048593 and the names "swanAPI/rmdir" and
     * "FileSystem.rmdir".
     */
    @JavascriptInterface
    public String rmdir(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048593, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/rmdir");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        // A preload-intercepted rmdir returns before parsing, so its input is never examined.
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.rmdir")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.rmdir(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.rmdirSync with id 1048594 and the names "swanAPI/rmdirSync" and
     * "FileSystem.rmdirSync".
     */
    @JavascriptInterface
    public String rmdirSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048594, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/rmdirSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.rmdirSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // Each exit of this method returns a String built in this method or by the interceptor;
        // only a null objValue from the interceptor would make it return null.
        ApiResult apiResult = api.rmdirSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.saveFile with id 1048595 and the names "swanAPI/saveFile" and
     * "FileSystem.saveFile".
     */
    @JavascriptInterface
    public String saveFile(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048595, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        // The instanceof test also covers null, so an absent entry and a wrongly typed entry take
        // the same branch.
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/saveFile");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.saveFile")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.saveFile(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.saveFileSync with id 1048596 and the names "swanAPI/saveFileSync"
     * and "FileSystem.saveFileSync".
     */
    @JavascriptInterface
    public String saveFileSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048596, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/saveFileSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.saveFileSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        // Parsing happens anew on every call; no parsed object is kept between calls.
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.saveFileSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.stat with id 1048597 and the names "swanAPI/stat" and
     * "FileSystem.stat".
     */
    @JavascriptInterface
    public String stat(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048597, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        // For example, if statSync ran first on this module, the entry already exists and stat
        // takes the cast branch instead of constructing.
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/stat");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.stat")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.stat(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.statSync with id 1048598 and the names "swanAPI/statSync" and
     * "FileSystem.statSync".
     */
    @JavascriptInterface
    public String statSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048598, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/statSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.statSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.statSync(paramsJo);
        // As in stat, a null result is flattened to "", while an ApiResult is serialized as JSON.
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.unlink with id 1048599 and the names "swanAPI/unlink" and
     * "FileSystem.unlink".
     */
    @JavascriptInterface
    public String unlink(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048599, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/unlink");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        // The swan app is checked under the name "FileSystem.unlink"; that string, not the method
        // name, is what PreloadInterceptHelper receives.
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.unlink")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.unlink(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.unlinkSync with id 1048600 and the names "swanAPI/unlinkSync" and
     * "FileSystem.unlinkSync".
     */
    @JavascriptInterface
    public String unlinkSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048600, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/unlinkSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.unlinkSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        // Reached only when parsing succeeded but produced no object; every other parse failure
        // has already returned above.
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.unlinkSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.unzip with id 1048601 and the names "swanAPI/unzip" and
     * "FileSystem.unzip".
     */
    @JavascriptInterface
    public String unzip(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048601, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/unzip");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.unzip")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // unzip gets the parsed object after the same checks as every other method; this class
        // treats it no differently from a plain file call.
        ApiResult apiResult = api.unzip(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Routes to FileSystemApi.writeFile with id 1048602 and the names "swanAPI/writeFile" and
     * "FileSystem.writeFile".
     */
    @JavascriptInterface
    public String writeFile(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048602, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/writeFile");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.writeFile")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        // parseParams is the only place the input string is read; every later step works on the
        // resulting JSONObject.
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        ApiResult apiResult = api.writeFile(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }

    /**
     * Last method, with id 1048603 and the names "swanAPI/writeFileSync" and
     * "FileSystem.writeFileSync", routing to FileSystemApi.writeFileSync. A new method added here
     * would need its own distinct id, both names and a matching delegate call.
     */
    @JavascriptInterface
    public String writeFileSync(String data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048603, this, data);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        FileSystemApi api;
        Object cached = this.mApis.get("674832227");
        if (cached == null || !(cached instanceof FileSystemApi)) {
            api = new FileSystemApi(this.mSwanApiContext);
            this.mApis.put("674832227", api);
        } else {
            api = (FileSystemApi) cached;
        }
        // preCheck runs only once the shared FileSystemApi exists, so even a call it rejects
        // creates and caches the handler first.
        Pair<Boolean, ApiResult> result = ApiInvokeHelper.preCheck(api, "swanAPI/writeFileSync");
        if (result.first.booleanValue()) {
            return result.second.toJsonString();
        }
        if (PreloadInterceptHelper.shouldIntercept(this.mSwanApiContext.getSwanApp(), "FileSystem.writeFileSync")) {
            return new ApiResult(1001, "illegal swanApp, intercept for preload/prefetch").toJsonString();
        }
        Pair<ApiResult, JSONObject> preprocessResult = SwanBaseApi.parseParams(data);
        if (!preprocessResult.first.isSuccess()) {
            return preprocessResult.first.toJsonString();
        }
        JSONObject paramsJo = preprocessResult.second;
        if (paramsJo == null) {
            return ApiResult.INVALID_PARAMS.toJsonString();
        }
        // The handler built or reused above is the same object passed to preCheck, so the check
        // and the work see one instance.
        ApiResult apiResult = api.writeFileSync(paramsJo);
        if (apiResult == null) {
            return "";
        }
        return apiResult.toJsonString();
    }
}
