/*
 * Holds an app_name resource id, copied from R.string.app_name into the nested
 * InterStringResources class. Both classes carry only a constructor, in which an installed
 * interceptor may run its own init body. Each class keeps its own static $ic, so an interceptor
 * installed on the outer class does not gate the nested one.
 */
package ralnevan.config;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.util.R;

public final class InterResources {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static final class InterStringResources {

        /**
         * Independent of the outer class's $ic; only this one is checked when InterStringResources
         * is constructed.
         */
        public static Interceptable $ic;

        /**
         * The id is inlined into readers only if R.string.app_name is itself a compile-time
         * constant.
         */
        public static final int app_name = R.string.app_name;

        public transient FieldHolder $fh;

        public InterStringResources() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                // Bit 1 of the flag lets the interceptor run its own init body on this instance.
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }
    }

    public InterResources() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The same gate as the nested class, keyed to the outer class's own interceptor.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
