package com.facebook.common.util;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.infer.annotation.Nullsafe;

/**
 * Checked exception that by default records no stack trace, which keeps constructing and throwing
 * it cheap.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public class ExceptionWithNoStacktrace extends Exception {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ExceptionWithNoStacktrace(String message) {
        // The hook must run before super(), and Java allows only an argument expression there, so
        // preInit runs inside this(...).
        this(message, preInit(65536, new Object[]{message}));
    }

    private ExceptionWithNoStacktrace(String message, InitContext newInitContext) {
        // When the hook takes over construction, its first call argument replaces the given
        // message.
        super(newInitContext != null ? (String) newInitContext.callArgs[0] : message);
        if (newInitContext != null) {
            newInitContext.thisArg = this;
            $ic.invokeInitBody(65536, newInitContext);
        }
    }

    // Runs the hot-fix pre-init hook; returns its context if the hook takes over construction, else null.
    private static InitContext preInit(int key, Object[] initArgs) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return null;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        if (initArgs != null) {
            newInitContext.initArgs = initArgs;
        }
        interceptable.invokeUnInit(key, newInitContext);
        int flag = newInitContext.flag;
        if ((flag & 1) != 0) {
            int i = flag & 2;
            return newInitContext;
        }
        return null;
    }

    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Only a null hook result falls back to skipping the trace. A non-null result is returned
        // instead of this.
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            synchronized (this) {
            }
            // no stack trace is captured
            return this;
        }
        return (Throwable) invokeV.objValue;
    }
}
