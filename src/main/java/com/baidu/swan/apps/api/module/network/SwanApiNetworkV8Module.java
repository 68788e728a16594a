/*
 * Exposes a JavaScript-callable network request to the V8 engine, handing each call to a
 * NetworkRequestApi built from the API context at construction. Both members first check the
 * static Titan interceptor, which may take over the constructor body or supply the return value.
 */
package com.baidu.swan.apps.api.module.network;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.baidu.searchbox.v8engine.JsObject;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.mini.apps.api.module.network.NetworkRequestApi;
import app.platform.swan.core.api.result.ApiResult;

@Keep
public class SwanApiNetworkV8Module {
    public static Interceptable $ic;
    public static final String MODULE_NAME = "_naV8Network";
    public transient FieldHolder $fh;
    /**
     * Assigned only on the default constructor path; when the hook runs the init body and returns
     * early, this line never sets it.
     */
    public NetworkRequestApi requestApi;

    public SwanApiNetworkV8Module(@NonNull SwanApiContext context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // Bit 1 of the flag means the patch runs the whole body, so the default assignment is
            // skipped.
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.requestApi = new NetworkRequestApi(context);
    }

    @JavascriptInterface
    public String request(JsObject jsParam) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may supply the return value
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, jsParam);
            // A null result means the patch declined, so the default request runs.
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        ApiResult result = this.requestApi.request(jsParam);
        // A null ApiResult becomes an empty string, so the JavaScript caller always gets a string.
        return result == null ? "" : result.toResultString();
    }
}
