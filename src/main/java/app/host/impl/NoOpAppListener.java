/*
 * Extends NightModeBase with a night-mode method that does nothing by default; the static
 * interceptor, when set, can take the call and act on the flag.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.host.api.NightModeBase;

public class NoOpAppListener extends NightModeBase {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NoOpAppListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // app.host.api.NightModeBase
    public void applyNightMode(boolean nightMode) {
        Interceptable interceptable = $ic;
        // invokeZ carries the boolean without boxing. If the interceptor is absent or returns
        // null, the empty body runs, so nightMode is ignored.
        if (interceptable == null || interceptable.invokeZ(1048576, this, nightMode) == null) {
        }
    }
}
