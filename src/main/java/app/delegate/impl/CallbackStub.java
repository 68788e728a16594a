/*
 * Implements ResultCallback with an onResult that has no behavior of its own: it packs the three
 * arguments, with focused boxed as a Boolean, into an array for the static $ic interceptor and
 * ignores what comes back.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.ResultCallback;
import app.platform.mini.core.callback.result.CallbackResult;

public class CallbackStub implements ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public void onResult(CallbackResult callbackType, boolean focused, Object data) {
        Interceptable interceptable = $ic;
        // Both outcomes of this test end the method the same way, so without an interceptor the
        // call does nothing.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{callbackType, Boolean.valueOf(focused), data}) == null) {
            return;
        }
    }

    public CallbackStub() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag & 1;
            if (i != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
