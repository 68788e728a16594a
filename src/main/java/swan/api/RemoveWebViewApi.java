/*
 * Declares webView.remove in the swan/v8 category as a JSON descriptor taking slaveId, parentId,
 * viewId and componentId, all typed string=. It is dispatched through
 * _naSwan.Bdbox_android_jsbridge.dispatch at path /removeWebView via swan.method.url, and the
 * constructor can be handed to a Titan patch.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi removeWebView.
 */
@ApiCategory(classify = "swan/v8")
public class RemoveWebViewApi {
    public static Interceptable $ic;

    /**
     * The exposed name webView.remove does not match the path /removeWebView, so a search by
     * either string finds only one of them; pieces also split mid-word in value and path.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string=\"},{\"name\":\"parentId\",\"val"
            + "ue\":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"}],\"p"
            + "ath\":\"/removeWebView\",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":"
            + "\"webView.remove\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public RemoveWebViewApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // flag is copied to a local before the test, and the test uses only bit 0.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
