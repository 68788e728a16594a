/*
 * BiometricsIdentifyResult that forwards the identify token string unchanged to the interpreters'
 * callback. The constructor keeps the SapiBiometricsIdentification that leads to those
 * interpreters, unless the static interceptor takes over. setIdentifyToken confirms the token only
 * when a callback is present.
 */
package com.baidu.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$SapiBiometricsIdentification$1 extends SapiWebView.BiometricsIdentifyResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.SapiBiometricsIdentification identification;

    public SapiJsInterpreters$SapiBiometricsIdentification$1(SapiJsInterpreters.SapiBiometricsIdentification sapiBiometricsIdentification) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{sapiBiometricsIdentification};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // A Titan patch may take over initialization.
            if ((flag & 1) != 0) {
                int extraFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Read by setIdentifyToken to reach the callbacks; skipped when the interceptor's init
        // body runs instead.
        this.identification = sapiBiometricsIdentification;
    }

    @Override
    public void setIdentifyToken(String str) {
        Interceptable interceptable = $ic;
        // The token is dropped without error when no callback is set, and the second getCallbacks
        // fetch must still return the callback checked here.
        if ((interceptable == null || interceptable.invokeL(1048576, this, str) == null) && SapiJsInterpreters.getCallbacks(this.identification.interpreters).callback != null) {
            SapiJsInterpreters.getCallbacks(this.identification.interpreters).callback.confirm(str);
        }
    }
}
