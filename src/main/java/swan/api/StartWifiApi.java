/*
 * Declares startWifi in the swan/v8 category as a JSON descriptor with a single cb argument, bound
 * to _naSwan._naWifi.startWifi and invoked with swan.method.jsonString. A Titan patch may take
 * over the constructor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi startWifi.
 */
@ApiCategory(classify = "swan/v8")
public class StartWifiApi {
    public static Interceptable $ic;

    /**
     * The method nests two _na levels, as RemoveStorageApi does. The split inside
     * swan.method.jsonString disappears when the literals are folded at compile time, but the
     * joined pieces must stay one JSON object.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/startWifi\","

                    + "\"method\":\"_naSwan._naWifi.startWifi\",\"authority\":\"swanAPI\",\"name\":\"startWifi\",\"invoke\":\"swan.me"

                    + "thod.jsonString\"}";

    public transient FieldHolder $fh;

    public StartWifiApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the bit is set, construction ends after the patch body.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
