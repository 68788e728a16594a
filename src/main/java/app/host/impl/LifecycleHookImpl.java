/*
 * Implements Refreshable with a refresh that does nothing unless the static $ic interceptor
 * supplies a body. The class holds no state, and its constructor runs the interceptor init
 * handshake only when $ic is set.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.Refreshable;

public class LifecycleHookImpl implements Refreshable {
    // Titan hotfix hook; when set, calls are routed through it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LifecycleHookImpl() {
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
    public void refresh() {
        Interceptable interceptable = $ic;
        // Both outcomes of the check end in return, so to the caller a null interceptor result and
        // a non-null one look the same.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            return;
        }
    }
}
