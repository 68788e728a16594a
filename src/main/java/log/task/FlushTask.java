/*
 * Runnable singleton that calls LoggerImpl.flushAll() when run, unless an installed interceptor
 * handles the run itself. Its static initializer follows the same steps as the close task: fetch a
 * per-class interceptor from the shared store, keep it in $ic, and leave INSTANCE null when the
 * interceptor asks to take over class init.
 */
package log.task;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FlushTask implements Runnable {

    /**
     * The singleton instance
     */
    public static final FlushTask INSTANCE;

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    static {
        // Without a class-init interceptor, INSTANCE is always built and $ic stays null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean skipInit = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(652075797, "Lg/c/j0/i/c/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the flags triggers the post-init hook and leaves INSTANCE null.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(652075797, "Lg/c/j0/i/c/a;");
                    skipInit = true;
                }
            }
        }
        // A patch that takes over class init leaves the instance unset
        INSTANCE = skipInit ? null : new FlushTask();
    }

    private FlushTask() {
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result counts as handled and skips flushAll; with no interceptor,
        // flushAll always runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LoggerImpl.flushAll();
        }
    }
}
