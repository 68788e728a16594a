/*
 * Holds resource id constants. The nested Strings2 class re-exports the app_name string id from
 * another R class. The outer class and the nested class both have empty constructors that only
 * hand control to an installed interceptor, using the same $ic and $fh pattern as the other
 * classes in these files.
 */
package app.config;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Res Holder
 */
public final class ResourceIds {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Construction does nothing when no interceptor is installed, or when the init context's flag
     * lacks bit 1.
     */
    public ResourceIds() {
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

    /**
     * string
     */
    public static final class Strings2 {
        public static Interceptable $ic;

        /** R.string.app_name */
        public static final int app_name = com.baidu.util.R.string.app_name;

        public transient FieldHolder $fh;

        public Strings2() {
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
}
