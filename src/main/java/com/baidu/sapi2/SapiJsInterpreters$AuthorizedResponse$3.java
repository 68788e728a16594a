/*
 * Runnable that passes the error code and message of a SapiAccountResponse to the listener reached
 * through an AuthorizedResponse's interpreters. The constructor keeps both references, unless the
 * static interceptor takes over construction. run reads errorCode and errorMsg only when it
 * executes, so it reports whatever the account response holds at that time.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.shell.response.SapiAccountResponse;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$AuthorizedResponse$3 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Must be non-null by the time run passes the listener check, since its errorCode and errorMsg
     * are read only after that check.
     */
    public SapiAccountResponse accountResponse;
    public SapiJsInterpreters.AuthorizedResponse response;

    public SapiJsInterpreters$AuthorizedResponse$3(SapiJsInterpreters.AuthorizedResponse authorizedResponse, SapiAccountResponse sapiAccountResponse) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{authorizedResponse, sapiAccountResponse};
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
        // Both fields are set only on the normal path; when the interceptor's init body runs
        // instead, they stay null unless that body sets them.
        this.response = authorizedResponse;
        this.accountResponse = sapiAccountResponse;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // If the interceptor handles run, or no listener is set, accountResponse is never read and
        // nothing is reported.
        if ((interceptable == null || interceptable.invokeV(1048576, this) == null) && SapiJsInterpreters.getCallbacks(this.response.interpreters).listener != null) {
            SapiJsInterpreters.getCallbacks(this.response.interpreters).listener.onFailed(this.accountResponse.errorCode, this.accountResponse.errorMsg);
        }
    }
}
