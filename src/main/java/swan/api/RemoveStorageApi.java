/*
 * Declares removeStorage in the swan/v8 category as a JSON descriptor with one key argument, bound
 * to _naSwan._naStorage.removeStorage and invoked with swan.method.jsonString. The constructor
 * lets a Titan patch replace its work.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi removeStorage.
 */
@ApiCategory(classify = "swan/v8")
public class RemoveStorageApi {
    public static Interceptable $ic;

    /**
     * key is a plain string without '=' and there is no cb argument, so the call is described
     * without a callback name.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"key\",\"value\":\"string\"}],\"path\":\"/removeStorage\","

                    + "\"method\":\"_naSwan._naStorage.removeStorage\",\"authority\":\"swanAPI\",\"name\":\"removeStorage\",\"invok"

                    + "e\":\"swan.method.jsonString\"}";

    public transient FieldHolder $fh;

    public RemoveStorageApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Without bit 0, the constructor ends with nothing done.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
