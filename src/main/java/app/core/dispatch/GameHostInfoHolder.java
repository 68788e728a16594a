/*
 * Lazily creates one shared GameHostInfo with double-checked locking, unless the Titan interceptor
 * in $ic returns another object first.
 */
package app.core.dispatch;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class GameHostInfoHolder {
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    /**
     * Volatile so that a thread reading a non-null value without the lock sees a fully built
     * GameHostInfo.
     */
    public static volatile GameHostInfo instance;
    public transient FieldHolder $fh;

    public GameHostInfoHolder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static GameHostInfo getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // An interceptor result is returned directly and never cached, so it does not replace
            // instance.
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (GameHostInfo) result.objValue;
            }
        }
        if (instance == null) {
            synchronized (GameHostInfoHolder.class) {
                // The recheck under the class lock stops two threads that both saw null from each
                // constructing an instance.
                if (instance == null) {
                    instance = new GameHostInfo();
                }
            }
        }
        return instance;
    }
}
