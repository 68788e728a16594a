/*
 * Implements LifecycleDispatcher, which dispatches SwanAppLifecycleEvent values and registers or
 * unregisters listeners by key; every method forwards to the Interceptable in $ic. register and
 * unregister take a listener of type app.service.lifecycle.LifecycleDispatcher, written out in
 * full because the implemented interface has the same simple name. Nothing is stored locally, so
 * registrations exist only in whatever handles the interceptor calls.
 */
package app.bridge;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.host.ui.LifecycleDispatcher;

public class SwanLifecycleListener implements LifecycleDispatcher {
    // Set by the Titan runtime; when present, calls are handed to it first.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SwanLifecycleListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    @Override
    public void dispatch(SwanAppLifecycleEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeL(1048576, this, event);
        }
    }

    @Override
    public void register(String key, app.service.lifecycle.LifecycleDispatcher listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048577, this, key, listener);
        }
    }

    @Override
    public boolean isRegistered() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // isRegistered takes no key, so it gives one answer for the whole object, and that
            // answer is false whenever no interceptor answers.
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    @Override
    public void unregister(String key, app.service.lifecycle.LifecycleDispatcher listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048579, this, key, listener);
        }
    }

}
