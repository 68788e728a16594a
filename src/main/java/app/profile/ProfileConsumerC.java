/*
 * A stateless AuthRequestManager.ResultCallback held as a single shared instance. Every result it
 * receives is passed to the static ProfileViewModel.doNothing. The static initializer first asks
 * the class-init interceptor, which may install a per-class interceptor into $ic. That interceptor
 * may also mark initialisation as handled, leaving INSTANCE null. After that, each onResult offers
 * the result to $ic before forwarding it.
 */
package app.profile;

import com.baidu.eureka.page.profile.ProfileViewModel;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.account2.AuthRequestManager;

public final class ProfileConsumerC implements AuthRequestManager.ResultCallback {
    public static final ProfileConsumerC INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean skipped = false;
        if (interceptable != null) {
            // A null result means no class-init interception: $ic stays as it was and INSTANCE is
            // created normally.
            InterceptResult result = interceptable.invokeClinit(766524443, "Lg/c/p/a/i/c0;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the flags makes this class skip creating its instance, after
                // invokePostClinit has been notified.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(766524443, "Lg/c/p/a/i/c0;");
                    skipped = true;
                }
            }
        }
        // left null when the hotfix runtime has taken over class initialisation
        INSTANCE = skipped ? null : new ProfileConsumerC();
    }

    /**
     * Private, so callers go through INSTANCE instead of creating their own instances.
     */
    private ProfileConsumerC() {}

    @Override
    public final void onResult(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // The result object is forwarded unchanged, with no cast, so a result of any type is
            // accepted here.
            ProfileViewModel.doNothing(obj);
            return;
        }
    }
}
