/*
 * Implements Availability so that isEnabled reports true by default, and the static Interceptable
 * in $ic overrides that answer when it returns a non-null result.
 */
package app.host.impl;

import app.host.api.Availability;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultEnabledCheck implements Availability {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultEnabledCheck() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // With bit 0 of context.flag set, the interceptor's init body replaces this
            // constructor.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override // app.host.api.Availability
    public boolean isEnabled() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Only an intercepted result can make this false; with $ic null the value is always true.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? true : invokeV.booleanValue;
    }
}
