/*
 * InvokeScAppResult that passes the invocation result string unchanged to the interpreters'
 * callback through confirm. The constructor stores the SapiActionScAppInvoke that links to those
 * interpreters, unless the static interceptor takes over construction.
 */
package com.baidu.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$SapiActionScAppInvoke$1 extends SapiWebView.InvokeScAppCallback.InvokeScAppResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.SapiActionScAppInvoke invoke;

    public SapiJsInterpreters$SapiActionScAppInvoke$1(SapiJsInterpreters.SapiActionScAppInvoke sapiActionScAppInvoke) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{sapiActionScAppInvoke};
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
        // setInvokeResult depends on this reference to find the callbacks, so it has to be set
        // before any result arrives.
        this.invoke = sapiActionScAppInvoke;
    }

    @Override
    public void setInvokeResult(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            // The callback is dereferenced without a presence check, so one must be registered by
            // the time the result is delivered.
            SapiJsInterpreters.getCallbacks(this.invoke.interpreters).callback.confirm(str);
        }
    }
}
