/*
 * Implements the LoggerManager.Delegate hooks, mostly by forwarding each one to a static method of
 * LoggerImpl. b(String) builds a new LoggerImpl for the tag, and e() builds a path from the app's
 * data directory. Every method first asks the static interceptor $ic and returns its result when
 * that result is non-null, so the forwarding below runs only when no interceptor handles the call.
 */
package log.task;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.yalog.Logger;
import com.baidu.yalog.LoggerManager;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;

import app.context.AppContextHolder;

import java.io.File;
import java.util.List;

@AutoRegister
@HostScope
public class LogManagerImpl extends LoggerManager.Delegate {

    /**
     * Each method passes its own distinct id to this interceptor, so the ids are what tell the
     * calls apart.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;
    /**
     * Appended to the data dir by e(): if dataDir is "/data/x", the result is "/data/x/.albeza".
     */
    public static final String FILE_SUFFIX = ".albeza";

    public LogManagerImpl() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor sets bit 1, it runs its own init body on this instance; otherwise
            // construction simply ends.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public List<String> a(long beginIndex, long endIndex, String beginDate, String endDate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The long arguments are boxed because invokeCommon takes an Object array.
            InterceptResult invokeCommon = interceptable.invokeCommon(1048576, this, new Object[] { Long.valueOf(beginIndex), Long.valueOf(endIndex), beginDate, endDate });
            if (invokeCommon != null) {
                return (List<String>) invokeCommon.objValue;
            }
        }
        // The index and date bounds pass through unchecked; any validation is left to
        // LoggerImpl.getLogFiles.
        return LoggerImpl.getLogFiles(beginIndex, endIndex, beginDate, endDate);
    }

    @Override
    public List<String> a(long beginIndex, long endIndex, String beginDate, String endDate, boolean searchAll, boolean returnZip, String customTag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The array keeps the parameter order, with the booleans boxed after the two date
            // strings.
            InterceptResult invokeCommon = interceptable.invokeCommon(1048577, this,
                    new Object[] { Long.valueOf(beginIndex),
                            Long.valueOf(endIndex),
                            beginDate, endDate,
                            Boolean.valueOf(searchAll),
                            Boolean.valueOf(returnZip), customTag });
            if (invokeCommon != null) {
                return (List<String>) invokeCommon.objValue;
            }
        }
        return LoggerImpl.getLogFiles(beginIndex, endIndex, beginDate, endDate, searchAll, returnZip, customTag);
    }

    @Override
    public Logger b(String tag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048579, this, tag);
            if (invokeL != null) {
                return (Logger) invokeL.objValue;
            }
        }
        // Nothing is cached here: two calls with the same tag return two different LoggerImpl
        // objects.
        return new LoggerImpl(tag);
    }

    @Override
    public void c() {
        Interceptable interceptable = $ic;
        // For void hooks, any non-null interceptor result means handled, and the LoggerImpl call
        // is skipped.
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            LoggerImpl.release();
        }
    }

    @Override
    public long d() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048582, this);
            if (invokeV != null) {
                // The size comes back through longValue rather than objValue because the return
                // type is a primitive long.
                return invokeV.longValue;
            }
        }
        return LoggerImpl.getLogSize();
    }

    @Override
    public String e() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048583, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // The path is rebuilt from the application context on every call; nothing here checks that
        // the directory exists or creates it.
        return AppContextHolder.getAppContext().getApplicationInfo().dataDir + File.separator + FILE_SUFFIX;
    }

    @Override
    public void g() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            // Forwards to LoggerImpl.sync() when the interceptor does not handle the call.
            LoggerImpl.sync();
        }
    }

    @Override
    public void a() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Forwards to LoggerImpl.cleanAll() under the same interceptor gate.
            LoggerImpl.cleanAll();
        }
    }

    @Override
    public void b() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // Forwards to LoggerImpl.cleanExpired() under the same interceptor gate.
            LoggerImpl.cleanExpired();
        }
    }
}
