/*
 * Declares deleteHistory in the swan/web category as a JSON descriptor with five arguments:
 * version, appKey, type, appid and cb. It dispatches through Bdbox_android_jsbridge.dispatch with
 * the swan.method.url-async invoke style, and a Titan patch can take over the constructor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi deleteHistory.
 */
@ApiCategory(classify = "swan/web")
public class DeleteHistoryApi {
    public static Interceptable $ic;

    /**
     * cb is the only argument whose type, string, has no trailing '='. The five literal pieces
     * concatenate into a single JSON object, with splits falling inside words such as appid and
     * url-async.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"version\",\"value\":\"number=\"},{\"name\":\"appKey\""
                    + ",\"value\":\"string=\"},{\"name\":\"type\",\"value\":\"string=\"},{\"name\":\"appid\",\"value\":\"str"
                    + "ing=\"},{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/deleteHistory\",\"method\":\"Bdbox_androi"
                    + "d_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"deleteHistory\",\"invoke\":\"swan.method.u"
                    + "rl-async\"}";

    public transient FieldHolder $fh;

    public DeleteHistoryApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // thisArg is set before invokeInitBody so that the patch body acts on this very
            // instance.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
