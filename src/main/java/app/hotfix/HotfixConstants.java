/*
 * Compile-time build constants for the hotfix module. As static finals of primitive or String type
 * they are inlined into any code that reads them, so a change only takes effect once those callers
 * are recompiled.
 */
package app.hotfix;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class HotfixConstants {
    public static Interceptable $ic = null;
    public static final String BUILD_TYPE = "release";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.baidu.kc.titan";
    public static final String PACKAGE_NAME = "com.baidu.kc.titan";
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String FLAVOR = "";
    public transient FieldHolder $fh;

    /**
     * The empty constructor only gives an installed interceptor the chance to run its own body.
     */
    public HotfixConstants() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
