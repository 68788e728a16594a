/*
 * Implements NetworkBridge by handing both methods to the static Titan Interceptable $ic, each
 * under its own integer id. When $ic is null or yields no InterceptResult, getHttpClient returns
 * null and execute does nothing. In that case no request is sent and this class never invokes the
 * callback.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.http.ConfigManager;
import app.bridge.contract.NetworkBridge;

import okhttp3.Callback;
import okhttp3.Request;

public class HttpRequestSender implements NetworkBridge {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public HttpRequestSender() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // app.bridge.contract.NetworkBridge
    public ConfigManager getHttpClient() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (ConfigManager) invokeV.objValue;
            }
        }
        return null;
    }

    @Override // app.bridge.contract.NetworkBridge
    public void execute(ConfigManager manager, Request request, Callback callback) {
        Interceptable interceptable = $ic;
        // manager, request and callback are passed through unchanged in that order. A null and a
        // non-null return from invokeLLL both end the method, so the result is never read.
        if (interceptable == null || interceptable.invokeLLL(1048577, this, manager, request, callback) == null) {
            return;
        }
    }
}
