/*
 * Wraps a Holder of logger delegates and hands out whatever that holder currently yields. The
 * constructor calls initProvider, which creates the holder through SingleRegistry and registers a
 * DefaultLoggerSupplier as its supplier. After that, getLogger returns the holder's get result.
 * LoggerHolder creates one instance when it loads.
 */
package albeza.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.yalog.LoggerManager;

import swan.api.annotation.ApiAnnotation2;
import swan.api.inject.provider.Holder;
import swan.api.inject.provider.Service2;
import swan.api.inject.provider.SingleRegistry;

/**
 * 提供日志对象。
 */
@Service2
public class LoggerProvider {
    // Titan 热修复拦截器
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LoggerProvider() {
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
        // This runs only when the interceptor did not take over construction. initProvider must
        // have run before getLogger, because getLogger reads provider without a null check.
        initProvider();
    }

    @ApiAnnotation2(force = false)
    public Holder<LoggerManager.Delegate> provider;

    /**
     * 获取日志对象。
     *
     * @return 日志对象
     */
    public LoggerManager.Delegate getLogger() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (LoggerManager.Delegate) result.objValue;
            }
        }
        return provider.get();
    }

    /**
     * 初始化provider，使用默认的日志供应商。
     */
    public void initProvider() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            provider = SingleRegistry.create();
            // The supplier is set right after the holder is created, so the holder already has a
            // source before any getLogger call.
            provider.setProvider(new DefaultLoggerSupplier());
            return;
        }
    }
}
