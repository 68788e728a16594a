/*
 * Stores and reports a debug switch. setSwitched writes to the shared AppSwitchState and
 * isSwitched reads it back, but isSwitched reports true only when the class-level enabled flag is
 * also set. enabled is set once during class initialization from AppConfig.DEBUG, so when DEBUG is
 * false, isSwitched returns false whatever was stored. Both methods defer to the static
 * interceptor first.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.AppConfig;
import app.debug.settings.AppSwitchState;
import app.host.api.Switchable;

public class SwanAppDebugSettings implements Switchable {
    /**
     * False until the static initializer copies AppConfig.DEBUG. It keeps its initial value when
     * the class-init interceptor sets flag bit 1, because that branch skips the copy.
     */
    public static boolean enabled = false;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // The class-level interceptor, if present, may supply $ic and decide whether the DEBUG
        // copy below happens.
        ClassClinitInterceptable classInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classInterceptable != null) {
            InterceptResult result = classInterceptable.invokeClinit(1878154751, "Lg/c/f0/c/m/c/t1;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    classInterceptable.invokePostClinit(1878154751, "Lg/c/f0/c/m/c/t1;");
                } else {
                    enabled = AppConfig.DEBUG;
                }
            } else {
                enabled = AppConfig.DEBUG;
            }
        } else {
            enabled = AppConfig.DEBUG;
        }
    }

    public SwanAppDebugSettings() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    @Override // app.host.api.Switchable
    public void setSwitched(boolean switched) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, switched) == null) {
            // The value is written even when enabled is false; it just does not show through
            // isSwitched.
            AppSwitchState.setSwitchOn(switched);
        }
    }

    @Override // app.host.api.Switchable
    public boolean isSwitched() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            // AppSwitchState is queried only when enabled is true. Example: DEBUG true with a
            // stored true gives true; DEBUG false gives false without reading the state at all.
            return enabled && AppSwitchState.isSwitchOn();
        }
        return invokeV.booleanValue;
    }
}
