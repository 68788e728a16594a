/*
 * Runnable that reports a failed login, with code -100 and a fixed message, to the listener
 * reached through an AuthorizedResponse's interpreters. The constructor only stores the response
 * unless the static interceptor takes over construction. run looks the listener up afresh through
 * SapiJsInterpreters.getCallbacks each time it executes.
 */
package com.baidu.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$AuthorizedResponse$1 implements Runnable {
    /**
     * When non-null, each method first offers its call to this interceptor; a non-null result
     * means the call was handled there and the normal body is skipped.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.AuthorizedResponse response;

    public SapiJsInterpreters$AuthorizedResponse$1(SapiJsInterpreters.AuthorizedResponse response) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{response};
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
        // Reached only when no interceptor is installed or it left bit 1 of the flag clear;
        // otherwise this field is left to whatever the interceptor's init body does.
        this.response = response;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The listener is fetched twice and checked only on the first fetch; with no listener set,
        // the failure is dropped without any report.
        if ((interceptable == null || interceptable.invokeV(1048576, this) == null) && SapiJsInterpreters.getCallbacks(this.response.interpreters).listener != null) {
            SapiJsInterpreters.getCallbacks(this.response.interpreters).listener.onFailed(-100, "登录失败");
        }
    }
}
