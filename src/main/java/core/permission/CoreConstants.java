/*
 * Holds fixed build values as compile-time constants, plus the Titan hook fields that each class
 * in this package carries.
 */
package core.permission;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CoreConstants {
    /**
     * Constant initializers are inlined into callers at compile time, so changing a value here
     * means recompiling every class that reads it.
     */
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int INVALID_VALUE = -1;
    public static final String PACKAGE_NAME = "com.baidu.browser.core";
    public static final String VERSION_NAME = "";
    public transient FieldHolder $fh;
    public static Interceptable $ic;

    /**
     * Without a hook this does nothing; a hook that sets flag bit 1 runs its own body instead.
     */
    public CoreConstants() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
