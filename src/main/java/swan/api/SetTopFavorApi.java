/*
 * Declares setTopFavor in the swan/web category as a JSON descriptor with appid and cb, both plain
 * string. It is sent through Bdbox_android_jsbridge.dispatch to path /topFavor using
 * swan.method.url-async, and a Titan patch can take over the constructor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi setTopFavor.
 */
@ApiCategory(classify = "swan/web")
public class SetTopFavorApi {
    public static Interceptable $ic;

    /**
     * The path /topFavor drops the set prefix of the exposed name. The url-async invoke style is
     * shared only with deleteHistory among these descriptors.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"appid\",\"value\":\"string\"},{\"name\":\"cb\",\"va"
                    + "lue\":\"string\"}],\"path\":\"/topFavor\",\"method\":\"Bdbox_android_jsbridge.dispatch\",\"author"
                    + "ity\":\"swanAPI\",\"name\":\"setTopFavor\",\"invoke\":\"swan.method.url-async\"}";

    public transient FieldHolder $fh;

    public SetTopFavorApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only with bit 0 set does the patch's init body run.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
