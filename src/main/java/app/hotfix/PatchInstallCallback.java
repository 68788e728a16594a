/*
 * Shared observer for patch installs that forwards every result to HotfixManager.onInstallResult.
 * A single INSTANCE is created in static setup, and the private constructor prevents any other
 * instance.
 */
package app.hotfix;

import android.os.Bundle;

import com.baidu.titan.sdk.pm.PatchManager;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PatchInstallCallback implements PatchManager.PatchInstallObserver {
    public static final PatchInstallCallback INSTANCE;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // If the interceptor storage takes over static setup (flag bit 1), the returned
        // interceptor becomes $ic and INSTANCE stays null.
        ClassClinitInterceptable ic = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (ic != null) {
                InterceptResult invokeClinit = ic.invokeClinit(1462931772, "Lg/c/r/a0/b;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // A patch has taken over class initialization
                    if ((invokeClinit.flags & 1) != 0) {
                        ic.invokePostClinit(1462931772, "Lg/c/r/a0/b;");
                        INSTANCE = null;
                        break clinit;
                    }
                }
            }
            INSTANCE = new PatchInstallCallback();
        }
    }

    private PatchInstallCallback() {
    }

    @Override
    public final void onPatchInstalled(int i, Bundle bundle) {
        Interceptable interceptable = $ic;
        // Without an interceptor, or when it returns null, the result code and bundle go straight
        // to HotfixManager.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, bundle) == null) {
            HotfixManager.onInstallResult(i, bundle);
        }
    }
}
