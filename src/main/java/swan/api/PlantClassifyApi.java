/*
 * Declares ai.plantClassify in the swan/webview category as a JSON descriptor whose arguments are
 * service, api, stringMap and fileMap. It is sent through Bdbox_android_jsbridge.dispatch to path
 * /aiRequest with the swan.method.url invoke style, and the constructor yields to a Titan patch
 * when one is installed.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi plantClassify.
 */
@ApiCategory(classify = "swan/webview")
public class PlantClassifyApi {
    public static Interceptable $ic;

    /**
     * Unlike the other descriptors, stringMap and fileMap give an object as their value, mapping
     * string_key to string and image to string, so readers of this format must accept nested
     * objects. The path /aiRequest is generic rather than named after the call.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"service\",\"value\":\"string\"},{\"name\":\"api\",\"va"
                     + "lue\":\"string\"},{\"name\":\"stringMap\",\"value\":{\"type\":{\"string_key\":\"string\"}}},{\"name\":\"f"
                     + "ileMap\",\"value\":{\"type\":{\"image\":\"string\"}}}],\"path\":\"/aiRequest\",\"method\":\"Bdbox_android_"
                     + "jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"ai.plantClassify\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public PlantClassifyApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the bit is set, the patch body runs on this instance and construction ends
            // there.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
