/*
 * Abstract base whose constructor and collect pass through an optional static interceptor hook.
 * With no hook installed, neither does anything, both source getters return null and isReady
 * returns false, so subclasses override these defaults.
 */
package app.core.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.ViewContainer;

public abstract class BaseComponent {
    // Hot-fix hooks looked up by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseComponent() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The lowest bit of the flag that invokeUnInit sets decides whether the hook runs the
            // init body; thisArg must be bound first.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public void collect(String name) {
        Interceptable interceptable = $ic;
        // The hook's result is ignored: the method returns either way.
        if (interceptable == null || interceptable.invokeL(1048576, this, name) == null) {
            return;
        }
    }

    public ViewContainer getPrimarySource() {
        return null;
    }

    public ViewContainer getSecondarySource() {
        return null;
    }

    public boolean isReady() {
        return false;
    }
}
