/*
 * Stateless Callback2 kept as one shared INSTANCE whose call runs SecondVideoMoreCommand.openMore.
 * Because the constructor is private, INSTANCE from the static initializer is the only way other
 * classes can get one. call runs openMore only when no interceptor is installed or the interceptor
 * returns null.
 */
package app.home.secondvideo;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.common.callback.Callback2;

public final class PlaybackRefreshTask implements Callback2 {
    public static PlaybackRefreshTask INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // The labeled block lets the interceptor path skip the INSTANCE creation: with flag bit 1
        // set, invokePostClinit runs and INSTANCE stays null.
        init:
        {
            InterceptResult invokeClinit;
            ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
            if (classClinitInterceptable != null && (invokeClinit = classClinitInterceptable.invokeClinit(-880450969, "Lg/c/d/g/h0/v/a;")) != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(-880450969, "Lg/c/d/g/h0/v/a;");
                    break init;
                }
            }
            INSTANCE = new PlaybackRefreshTask();
        }
    }

    private PlaybackRefreshTask() {
    }

    @Override // app.common.callback.Callback2
    public final void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SecondVideoMoreCommand.openMore();
        }
    }
}
