/*
 * Implements LifecycleHandler as always ready: isReady reports true and onReady does nothing,
 * unless the static $ic interceptor returns a result for the call. No state connects the two
 * methods, so calling onReady does not change what isReady later reports.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.LifecycleHandler;

public class SwitchSourceImpl implements LifecycleHandler {
    // Titan hotfix hook; when set, calls are routed through it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SwitchSourceImpl() {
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

    @Override
    public boolean isReady() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Defaults to true, so callers that check readiness see it at once. A non-null
        // InterceptResult can still answer false through its booleanValue.
        return true;
    }

    @Override
    public void onReady() {
        Interceptable interceptable = $ic;
        // onReady has no local effect, so it may be called before isReady, repeatedly or not at
        // all.
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            return;
        }
    }
}
