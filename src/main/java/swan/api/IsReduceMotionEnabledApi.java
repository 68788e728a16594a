/*
 * Declares isReduceMotionEnabled in the swan/web category as a JSON descriptor with a single cb
 * argument. It is bound to _naAccessibility.isReduceMotionEnabled and invoked with
 * swan.method.jsonString, and the constructor defers to a Titan patch when $ic is set.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi isReduceMotionEnabled.
 */
@ApiCategory(classify = "swan/web")
public class IsReduceMotionEnabledApi {
    public static Interceptable $ic;

    /**
     * The exposed name and the path segment match, so the path is the name with a leading slash;
     * the pieces split the words authority and jsonString.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/"
                    + "isReduceMotionEnabled\",\"method\":\"_naAccessibility.isReduceMotionEnabled\",\"auth"
                    + "ority\":\"swanAPI\",\"name\":\"isReduceMotionEnabled\",\"invoke\":\"swan.method.jsonSt"
                    + "ring\"}";

    public transient FieldHolder $fh;

    public IsReduceMotionEnabledApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Without that bit, the context is dropped and the instance stays as the default
            // constructor leaves it.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
