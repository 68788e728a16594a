/*
 * Describes the addComponentToFullScreenSync bridge call in the swan/webview category as a JSON
 * descriptor string. The class also has a constructor that a Titan patch can take over. The
 * descriptor takes componentId and slaveId and routes through Bdbox_aiapps_jsbridge.dispatch using
 * the swan.method.url invoke style.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi addComponentToFullScreenSync.
 */
@ApiCategory(classify = "swan/webview")
public class AddComponentToFullScreenApi {
    public static Interceptable $ic;

    /**
     * The literal pieces join into one compile-time constant, so the split inside slaveId is
     * harmless, but any edit must keep the joined text valid JSON.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"componentId\",\"value\":\"Array=\"},{\"name\":\"slaveI"
                     + "d\",\"value\":\"string=\"}],\"path\":\"/addComponentToFullScreenSync\",\"method\":\"Bdbox_aiapps_jsbridge"
                     + ".dispatch\",\"authority\":\"swanAPI\",\"name\":\"addComponentToFullScreenSync\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public AddComponentToFullScreenApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The patch body runs only when bit 0 of the returned flag is set; otherwise
            // construction falls through and does nothing.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
