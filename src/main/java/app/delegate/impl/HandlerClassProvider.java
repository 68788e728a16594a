/*
 * Implements ClassProvider with a getTargetClass that returns the Class object supplied by the
 * static $ic interceptor, or null when none is installed or it returns null.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.ClassProvider;
import app.page.fragment.PageContext;

public class HandlerClassProvider implements ClassProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public Class<? extends PageContext> getTargetClass() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            // The cast to raw Class is unchecked, so a class that does not extend PageContext is
            // not caught here and fails only where it is used as one.
            return (Class) invokeV.objValue;
        }
        return null;
    }

    public HandlerClassProvider() {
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
