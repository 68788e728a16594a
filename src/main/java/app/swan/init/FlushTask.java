/*
 * Provides one shared Runnable whose run() calls SwanInit.Companion.flush(). The static
 * initializer lets the class-init interceptor install $ic. When the interceptor reports flag bit
 * 1, INSTANCE is left null instead of being created.
 */
package app.swan.init;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FlushTask implements Runnable {

    /**
     * 单例对象
     */
    public static final FlushTask INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean intercepted = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1571957324, "Lg/c/r/z/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1571957324, "Lg/c/r/z/a;");
                    intercepted = true;
                }
            }
        }
        // 类初始化被拦截时不创建实例
        INSTANCE = intercepted ? null : new FlushTask();
    }

    private FlushTask() {}

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // The flush runs when no interceptor is installed or when the installed one returns null;
        // any non-null result means the interceptor handled the call, and flush is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SwanInit.Companion.flush();
        }
    }
}
