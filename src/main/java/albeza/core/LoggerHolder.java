/*
 * Keeps one process-wide logger delegate that callers fetch through getLogger and can replace
 * through setLogger. The static initializer creates the LoggerProvider. On the first getLogger
 * call with no logger set, the provider is asked for one and the result is cached in the volatile
 * field. Later calls return the cached value until setLogger changes it. Each method defers to a
 * Titan interceptor first when one is installed.
 */
package albeza.core;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.yalog.LoggerManager;

/**
 * 日志对象的持有者，可通过此类替换日志对象。
 */
public class LoggerHolder {
    public static LoggerProvider provider = null;
    /**
     * The field is volatile so that a logger set or lazily filled on one thread is visible to
     * other threads. null means no logger has been resolved yet.
     */
    public static volatile LoggerManager.Delegate logger = null;
    // Titan 热修复拦截器
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // If the class-init interceptor returns a result, any interceptor it carries becomes $ic.
        // When bit 1 of its flags is set, the post-init hook runs and the default provider
        // creation below is skipped.
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(181826691, "Lg/c/j0/a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(181826691, "Lg/c/j0/a;");
                        break clinit;
                    }
                }
            }
            provider = new LoggerProvider();
        }
    }

    public LoggerHolder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * 获取日志对象。
     *
     * @return 日志对象
     */
    public static LoggerManager.Delegate getLogger() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (LoggerManager.Delegate) result.objValue;
            }
        }
        // The provider is asked only while nothing is cached. Once logger is set, by this call or
        // by setLogger, the provider is not asked again.
        if (logger == null) {
            logger = provider.getLogger();
        }

        return logger;
    }

    /**
     * 设置新日志
     *
     * @param newLogger 新日志
     */
    public static void setLogger(LoggerManager.Delegate newLogger) {
        Interceptable interceptable = $ic;
        // Passing null clears the cached logger, so the next getLogger call asks the provider
        // again.
        if (interceptable == null || interceptable.invokeL(65539, null, newLogger) == null) {
            logger = newLogger;
            return;
        }
    }
}
