/*
 * Default PermissionChecker. isAllowed first offers the call to the static interceptor $ic and
 * takes its boolean when it returns a result; otherwise it answers true. PermissionChecker.DEFAULT
 * holds one instance of it.
 */
package app.swan.bridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DefaultPermissionChecker implements PermissionChecker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultPermissionChecker() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    @Override
    public boolean isAllowed() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Permissive fallback: with no interceptor, or with one that returns null, permission is
        // granted.
        return true;
    }
}
