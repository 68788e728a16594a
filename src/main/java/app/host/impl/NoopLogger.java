/*
 * Takes the host's log calls and drops them unless the Titan interceptor in $ic handles them. Each
 * logging and setter method passes its arguments to the interceptor and ignores the result, so
 * with no interceptor nothing is written or stored. getLogFile and isDebug are the only methods
 * that return answers: null and true when no interceptor result arrives.
 */
package app.host.impl;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

import app.host.api.SwanLogger;

public class NoopLogger implements SwanLogger {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NoopLogger() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With the lowest flag bit set, the interceptor runs the constructor body for this
            // instance.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    // not a member of SwanLogger in this host
    public void flush() {
        Interceptable interceptable = $ic;
        // There is no buffer to empty; the call only reaches the interceptor.
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public File getLogFile() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Callers get null as the log file whenever no interceptor answers, so they have to
            // check it before opening.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (File) result.objValue;
            }
        }
        return null;
    }

    @Override // app.host.api.SwanLogger
    public void d(String tag, String message) {
        Interceptable interceptable = $ic;
        // d, e, i, v and w share this shape: tag and message reach only the interceptor, and null
        // values are passed on unchecked.
        if (interceptable == null || interceptable.invokeLL(1048584, this, tag, message) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public void e(String tag, String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048585, this, tag, message) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public void i(String tag, String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048586, this, tag, message) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public void v(String tag, String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048587, this, tag, message) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public void w(String tag, String message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048588, this, tag, message) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public void logFatal(String tag, String message, Throwable throwable) {
        Interceptable interceptable = $ic;
        // The throwable is handed on with tag and message and is neither rethrown nor printed
        // here.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, tag, message, throwable) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public void logError(String tag, String message, Throwable throwable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048580, this, tag, message, throwable) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public void setDebug(boolean isDebug) {
        Interceptable interceptable = $ic;
        // The flag is not stored, so isDebug keeps returning its fallback whatever is passed here.
        if (interceptable == null || interceptable.invokeZ(1048579, this, isDebug) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public void setFileLogging(boolean isEnable) {
        Interceptable interceptable = $ic;
        // Nothing turns file logging on here; getLogFile still returns null without an
        // interceptor.
        if (interceptable == null || interceptable.invokeZ(1048581, this, isEnable) == null) {
            return;
        }
    }

    // not a member of SwanLogger in this host
    public void setLogLevel(int level) {
        Interceptable interceptable = $ic;
        // The level is handed over as an int with no range check and is not kept.
        if (interceptable == null || interceptable.invokeI(1048577, this, level) == null) {
            return;
        }
    }

    @Override // app.host.api.SwanLogger
    public boolean isDebug() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The fallback is true even though this logger writes nothing, so code that logs more when
        // debug is on only makes more calls that are dropped.
        return true;
    }
}
