/*
 * Exposes the shared app_name string resource id through the nested StatsStrings class. The outer
 * class and the nested class each carry their own interceptor field and an otherwise empty
 * constructor.
 */
package stats.config;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.util.R;

public final class StatsResources {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    /**
     * Its static $ic is independent of the outer class's field, so each class is intercepted
     * separately.
     */
    public static final class StatsStrings {
        public static Interceptable $ic;
        /**
         * The value is taken from R.string.app_name. It is fixed at compile time if that field is
         * a constant, and read when StatsStrings is initialized if not.
         */
        public static final int app_name = R.string.app_name;
        public transient FieldHolder $fh;
        
        public StatsStrings() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // Bit 0 hands the body to invokeInitBody and returns. With the bit clear, the
                // constructor finishes without doing anything.
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }
    
    /**
     * Follows the same interception steps as StatsStrings, driven by the outer class's $ic.
     */
    public StatsResources() {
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
