/*
 * Exposes one shared Callable that returns the result of KlogInitializer.initReportAddress() when
 * called. The static initializer first asks the class-init interceptor in
 * ClassClinitInterceptorStorage whether to take over. That interceptor may install an
 * instance-level interceptor in $ic. When it reports flag bit 1, INSTANCE is left null. call()
 * then defers to $ic whenever one is installed and returns its objValue if it gives a non-null
 * result.
 */
package app.klog;

import com.baidu.kc.statistics.KlogInitializer;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.Callable;

/**
 * KLog 初始化任务
 */
public final class KlogInitTask implements Callable {

    /**
     * 单例
     */
    public static final KlogInitTask INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean intercepted = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1571927533, "Lg/c/r/y/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of flags marks class init as handled by the interceptor: invokePostClinit
                // runs and no instance is built, so INSTANCE reads null afterwards.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1571927533, "Lg/c/r/y/a;");
                    intercepted = true;
                }
            }
        }
        // 类初始化被拦截时不创建实例
        INSTANCE = intercepted ? null : new KlogInitTask();
    }

    private KlogInitTask() {}

    @Override
    public final Object call() throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A null result means the interceptor declined, so the normal report-address path
            // below runs.
            if (result != null) {
                return result.objValue;
            }
        }
        return KlogInitializer.initReportAddress();
    }
}
