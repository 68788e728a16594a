/*
 * Implements PerfTracker with a report method that does nothing with the HybridUbcFlow it receives
 * unless the static Interceptable in $ic handles the call. The constructor only performs the
 * interceptor's init handshake, so instances hold no state.
 */
package app.host.impl;

import app.host.api.PerfTracker;

import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UbcFlowListener implements PerfTracker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public UbcFlowListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                // If the interceptor sets bit 0 of context.flag, its init body runs with this as
                // thisArg and construction ends here.
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // app.host.api.PerfTracker
    public void report(HybridUbcFlow hybridUbcFlow) {
        Interceptable interceptable = $ic;
        // The interceptor's result is only tested for null; nothing is returned to the caller
        // either way.
        if (interceptable == null || interceptable.invokeL(1048576, this, hybridUbcFlow) == null) {
        }
    }
}
