/*
 * Defines a final class with no state beyond its interceptor fields. Its constructor lets a
 * registered interceptor take over the otherwise empty body.
 */
package app.settings;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ItemStore {
    /**
     * Left null by this class, so the constructor runs its default path until something assigns an
     * interceptor.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    public ItemStore() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 of the flag means the interceptor runs the body itself, so the return skips
            // the default path, which is empty here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
