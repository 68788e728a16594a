/*
 * Implements LifecycleAction with a run method that only forwards to the static Titan
 * Interceptable $ic under id 1048576, and does nothing when $ic is null or returns null. The
 * constructor runs an interceptor-supplied body only when $ic is set and bit 0 of its InitContext
 * flag is on.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.game.engine.delegate.bridge.contract.LifecycleAction;

public class LifecycleHook implements LifecycleAction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LifecycleHook() {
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

    @Override // app.core.game.engine.delegate.bridge.contract.LifecycleAction
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            return;
        }
    }
}
