/*
 * Holds compile-time debug switches, all false. As constant booleans they are inlined where they
 * are read, so BitmapCache.DEBUG is fixed at compile time, and changing a flag means recompiling
 * the code that uses it.
 */
package image.cache;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DebugFlags {
    public static Interceptable $ic;
    public static final boolean DEBUG_BITMAP_CACHE = false;
    public static final boolean DEBUG_LOG = false;
    public static final boolean DEBUG_TRACE = false;
    public static final boolean DEBUG_PERF = false;
    public transient FieldHolder $fh;

    /**
     * The constructor does nothing beyond consulting the hook, since every flag is static.
     */
    public DebugFlags() {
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
