/*
 * Declares setTplBdussSync in the swan/v8 category as a JSON descriptor with errno and data,
 * dispatched through _naSwan.Bdbox_aiapps_jsbridge.dispatch using swan.method.url. The constructor
 * lets a Titan patch replace its work.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi setTplBdussSync.
 */
@ApiCategory(classify = "swan/v8")
public class SetTplBdussSyncApi {
    public static Interceptable $ic;

    /**
     * Its authority is swan rather than swanAPI, the only such entry here; data is typed Object
     * while errno is a plain string.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"errno\",\"value\":\"string\"},{\"name\":\"data\",\"val"

                     + "ue\":\"Object\"}],\"path\":\"/setTplBdussSync\",\"method\":\"_naSwan.Bdbox_aiapps_jsbridge.dispatch\",\"a"

                     + "uthority\":\"swan\",\"name\":\"setTplBdussSync\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public SetTplBdussSyncApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // Bit 0 of the flag selects the patch's init body over the empty default.
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
