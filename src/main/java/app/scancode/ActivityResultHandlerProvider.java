/*
 * Lazily creates and hands out one shared ScanCodeRuntime. getInstance checks the static
 * interceptor $ic first and returns its objValue, cast to ScanCodeRuntime, when it answers with a
 * non-null result. Otherwise it creates the runtime under the class lock on the first call and
 * returns that same object afterwards.
 */
package app.scancode;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * ScanCodeRuntime 单例提供
 */
public class ActivityResultHandlerProvider {

    public static Interceptable $ic;
    public static volatile ScanCodeRuntime execution;
    public transient FieldHolder $fh;

    public ActivityResultHandlerProvider() {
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

    /**
     * safe instance
     *
     * @return instance
     */
    public static ScanCodeRuntime getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65537, null);
            if (result != null) {
                return (ScanCodeRuntime) result.objValue;
            }
        }
        // The null check and the assignment happen under one lock, so concurrent first calls still
        // create only one ScanCodeRuntime.
        synchronized (ActivityResultHandlerProvider.class) {
            if (execution == null) {
                execution = new ScanCodeRuntime();
            }
            return execution;
        }
    }
}
