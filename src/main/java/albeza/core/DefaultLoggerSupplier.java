/*
 * Supplies the default logger object through the ListSupplier interface. get builds a new
 * LogManagerImpl unless the Titan interceptor $ic returns a non-null result, which is returned
 * instead. LoggerProvider registers an instance of this class as its holder's default supplier.
 */
package albeza.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import swan.api.ListSupplier;
import log.task.LogManagerImpl;

/**
 * 默认日志供应商
 */
public class DefaultLoggerSupplier implements ListSupplier {
    // Titan 热修复拦截器
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DefaultLoggerSupplier() {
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

    @Override
    public Object get() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Nothing is cached here, so each call creates a fresh instance. LoggerHolder keeps the
        // one it receives so that later callers share it.
        return new LogManagerImpl();
    }
}
