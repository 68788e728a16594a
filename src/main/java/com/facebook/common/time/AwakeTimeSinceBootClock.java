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
import g.h.e.l.d_2;

/**
 * Clock backed by SystemClock.uptimeMillis, which stops counting while the device is in deep
 * sleep. RealtimeSinceBootClock, by contrast, keeps counting through sleep.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
@e_2
public class AwakeTimeSinceBootClock implements c_2, d_2 {
    /**
     * Set only by the class-init hook. While it is null, every method runs its default body.
     */
    public static Interceptable $ic = null;
    @e_2
    public static final AwakeTimeSinceBootClock INSTANCE;
    public transient FieldHolder $fh;

    @e_2
    public static AwakeTimeSinceBootClock get() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null hook result wins. Otherwise the shared INSTANCE is returned, which is null if
        // the class-init hook skipped default initialization.
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (AwakeTimeSinceBootClock) invokeV.objValue;
        }
        return INSTANCE;
    }

    public AwakeTimeSinceBootClock() {
        Interceptable interceptable = $ic;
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
    @e_2
    public long now() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Milliseconds since boot, not counting deep sleep. Readings are only meaningful as
        // differences within one boot.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SystemClock.uptimeMillis() : invokeV.longValue;
    }

    @Override
    @e_2
    public long nowNanos() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // System.nanoTime has an arbitrary origin, so only differences between readings mean
        // anything. Its scale is nanoseconds, unlike now().
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? System.nanoTime() : invokeV.longValue;
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        classInit: {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(1136343252, "Lcom/facebook/common/time/AwakeTimeSinceBootClock;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        // The interceptor is stored before the flag check, so methods are routed
                        // through it even when default initialization is skipped.
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(1136343252, "Lcom/facebook/common/time/AwakeTimeSinceBootClock;");
                        // the hook skips the default initialization
                        INSTANCE = null;
                        break classInit;
                    }
                }
            }
            INSTANCE = new AwakeTimeSinceBootClock();
        }
    }
}
