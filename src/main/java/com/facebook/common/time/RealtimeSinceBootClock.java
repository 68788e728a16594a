package com.facebook.common.time;

import android.os.SystemClock;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.infer.annotation.Nullsafe;

import g.h.e.e.e_2;
import g.h.e.l.c_2;

/**
 * Clock backed by SystemClock.elapsedRealtime, which keeps counting through deep sleep. Unlike
 * AwakeTimeSinceBootClock, it offers no nanosecond reading.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
@e_2
public class RealtimeSinceBootClock implements c_2 {
    public static Interceptable $ic = null;
    public static final RealtimeSinceBootClock INSTANCE;
    public transient FieldHolder $fh;

    @e_2
    public static RealtimeSinceBootClock get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null hook result wins. Otherwise INSTANCE is returned, which stays null when the
        // class-init hook skips default initialization.
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (RealtimeSinceBootClock) invokeV.objValue;
        }
        return INSTANCE;
    }

    public RealtimeSinceBootClock() {
        Interceptable interceptable = $ic;
        // Without a hook the constructor does nothing. With one, the init body runs only if the
        // hook sets bit 1 of the flag.
        if (interceptable == null) {
            return;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65537, newInitContext);
        int flag = newInitContext.flag;
        if ((flag & 1) != 0) {
            int i = flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65537, newInitContext);
        }
    }

    @Override
    public long now() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Milliseconds since boot including sleep. Readings taken before and after a sleep differ
        // by the full elapsed time.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SystemClock.elapsedRealtime() : invokeV.longValue;
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        classInit: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(2032827649, "Lcom/facebook/common/time/RealtimeSinceBootClock;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(2032827649, "Lcom/facebook/common/time/RealtimeSinceBootClock;");
                        // the hook skips the default initialization
                        INSTANCE = null;
                        break classInit;
                    }
                }
            }
            INSTANCE = new RealtimeSinceBootClock();
        }
    }
}
