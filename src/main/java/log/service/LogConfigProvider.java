/*
 * Supplies the LogConfig service for the module and name given in the annotation. createService
 * builds a new DefaultLogConfig unless the static interceptor $ic is installed and returns a
 * non-null result, in which case that result's object is cast and returned instead. The
 * constructor uses the same gate: an installed interceptor may run its own init body on the new
 * instance.
 */
package log.service;

import com.baidu.pyramid.runtime.service.ServiceNotFoundException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.service.annotation.ModuleAnnotation;
import app.core.service.runtime.base.ServiceBase;
import albeza.core.DefaultLogConfig;
import albeza.core.LogConfig;

/**
 * Supplies the LogConfig registered under module "albeZa" and name "albeZaConfig".
 */
@ModuleAnnotation(module = "albeZa", name = "albeZaConfig")
public class LogConfigProvider extends ServiceBase<LogConfig> {

    /**
     * While this is null, both the constructor and createService run only their own bodies.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    @Override
    public LogConfig createService() throws ServiceNotFoundException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            // A null result from the interceptor means it did not handle the call, so control
            // falls through to the default.
            if (invokeV != null) {
                return (LogConfig) invokeV.objValue;
            }
        }
        // Each call that reaches this line builds a fresh DefaultLogConfig.
        return new DefaultLogConfig();
    }

    public LogConfigProvider() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 of the flag decides whether the interceptor's init body runs on this
            // instance; nothing follows in this constructor, so the early return skips no work.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
