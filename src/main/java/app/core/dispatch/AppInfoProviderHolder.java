/*
 * Lazily creates and hands out one shared AppInfoProvider, though the Titan interceptor in $ic can
 * supply a different object instead.
 */
package app.core.dispatch;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AppInfoProviderHolder {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    /**
     * Volatile so that a thread which sees a non-null value outside the lock also sees a fully
     * constructed provider.
     */
    public static volatile AppInfoProvider instance;
    public transient FieldHolder $fh;

    public AppInfoProviderHolder() {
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

    public static AppInfoProvider getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // An interceptor result is returned as is and never stored in instance, so later calls
            // still consult the interceptor.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (AppInfoProvider) result.objValue;
            }
        }
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from each creating a provider.
        if (instance == null) {
            synchronized (AppInfoProviderHolder.class) {
                if (instance == null) {
                    instance = new AppInfoProvider();
                }
            }
        }
        return instance;
    }
}
