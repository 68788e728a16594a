/*
 * A field-free Callback2 whose call() releases AvatarViewModel's static state. A single shared
 * instance is made in the static initializer, which first asks the class-init interceptor. That
 * interceptor may install a per-class interceptor into $ic. It may also take over initialisation,
 * in which case INSTANCE stays null and callers of INSTANCE get null.
 */
package app.profile;

import com.baidu.eureka.page.profile.AvatarViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.common.callback.Callback2;

public final class AvatarTaskM implements Callback2 {
    public static final AvatarTaskM INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean skipped = false;
        if (interceptable != null) {
            // The interceptor is installed into $ic before INSTANCE is built, so every call on the
            // shared instance already goes through it.
            InterceptResult result = interceptable.invokeClinit(-1083651867, "Lg/c/p/a/i/i;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the flags means initialisation was handled elsewhere. Only then does
                // invokePostClinit run, and the instance is not created.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1083651867, "Lg/c/p/a/i/i;");
                    skipped = true;
                }
            }
        }
        // left null when the hotfix runtime has taken over class initialisation
        INSTANCE = skipped ? null : new AvatarTaskM();
    }

    /**
     * Private, so INSTANCE is the only instance this class creates itself.
     */
    private AvatarTaskM() {}

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The static call needs no per-instance data, which is why one shared instance can
            // serve every caller.
            AvatarViewModel.releaseStaticState();
            return;
        }
    }
}
