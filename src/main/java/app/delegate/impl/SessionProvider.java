/*
 * Implements ModelProvider with a single getModel that returns whatever SessionInfo the static
 * Titan Interceptable $ic supplies under id 1048576. When $ic is null, or its InterceptResult is
 * null, the method returns null; this class stores no session data.
 */
package app.delegate.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.bridge.contract.ModelProvider;
import app.platform.mini.core.framework.api.session.SessionInfo;

public class SessionProvider implements ModelProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SessionProvider() {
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

    @Override // app.bridge.contract.ModelProvider
    public SessionInfo getModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                // The cast throws ClassCastException if objValue is not a SessionInfo; a null
                // objValue is returned as null.
                return (SessionInfo) invokeV.objValue;
            }
        }
        return null;
    }
}
