/*
 * Callback kept as one shared INSTANCE that, when called, runs AddPublishViewModel.onVideoClick
 * with no arguments. During class setup, a stored Titan class-init interceptor may put a method
 * interceptor into $ic and may stop INSTANCE from being built. After that, call checks $ic every
 * time it runs.
 */
package app.publish.listeners;

import app.common.callback.Callback;

import com.baidu.eureka.page.publish.AddPublishViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AddPublishSingletonTask implements Callback {
    public static final AddPublishSingletonTask INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A Titan patch may install an interceptor or take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean initSkipped = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(767460457, "Lg/c/p/a/j/p0;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 0 of flags picks the path. Flags 1 or 3 run invokePostClinit and leave
                // INSTANCE null, while 0 or 2 let the instance be built. Any interceptor has
                // already been stored in $ic on both paths.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(767460457, "Lg/c/p/a/j/p0;");
                    initSkipped = true;
                }
            }
        }
        // One conditional expression keeps the static final definitely assigned on both paths,
        // with null on the skipped one.
        INSTANCE = initSkipped ? null : new AddPublishSingletonTask();
    }

    private AddPublishSingletonTask() {}

    @Override
    public final void call() {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AddPublishViewModel.onVideoClick();
            return;
        }
    }
}
