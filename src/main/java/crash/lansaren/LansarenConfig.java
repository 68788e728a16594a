/*
 * Exposes release build metadata as compile-time constants: build type, debug switch, package name
 * and version code and name. The class also has the standard interceptable constructor.
 */
package crash.lansaren;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LansarenConfig {
    public static Interceptable $ic;
    public static final String BUILD_TYPE = "release";
    /**
     * Because DEBUG is the constant false, javac drops any if (DEBUG) block in code that refers to
     * it. That code keeps the value it was compiled with.
     */
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.baidu.searchbox.crash.lansaren";
    /**
     * VERSION_CODE 1 and VERSION_NAME "1.0" are separate literals that must be edited together.
     */
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public transient FieldHolder $fh;
    
    public LansarenConfig() {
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
