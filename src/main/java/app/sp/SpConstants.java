/*
 * Holds fixed release-build constants for the sp package: empty-string and -1 sentinels, a debug
 * switch and the package name. Its constructor only consults the Titan hook $ic.
 */
package app.sp;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class SpConstants {
    // Titan hotfix hook; null while no patch is loaded.
    public static Interceptable $ic;
    public static final String BUILD_TYPE = "release";
    public static final String NO_STRING = "";
    public static final boolean DEBUG = false;
    public static final int INVALID_INT = -1;
    public static final String NO_TEXT = "";
    public static final String PACKAGE_NAME = "com.example.app.sp";
    public transient FieldHolder $fh;
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.example.app.sp";

    public SpConstants() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag means the patch runs the constructor body itself, with this bound,
            // and construction stops there.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
