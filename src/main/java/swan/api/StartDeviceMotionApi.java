/*
 * Declares startDeviceMotionListening for swan/webview as a JSON constant at path
 * /startDeviceMotion. interval is "string=", cb is "string" and useEvent is "boolean=", the only
 * boolean arg in this entry. The method is the unprefixed Bdbox_android_jsbridge.dispatch with
 * invoke swan.method.url, and construction defers to the Titan hook when present.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * StartDeviceMotionApi.java ，startDeviceMotionListening功能的api声明
 * startDeviceMotionListening api file for swan/webview
 */
@ApiCategory(classify = "swan/webview")
public class StartDeviceMotionApi {
    public static Interceptable $ic;
    //startDeviceMotionListening api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"interval\",\"value\":\"string=\"}," +
            "{\"name\":\"cb\",\"value\":\"string\"}," +
            "{\"name\":\"useEvent\",\"value\":\"boolean=\"}]," +
            "\"path\":\"/startDeviceMotion\"," +
            "\"method\":\"Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"startDeviceMotionListening\"," +
            "\"invoke\":\"swan.method.url\"}";
    /**
     * Transient, so Java serialization skips it; it stays null unless a patch sets it.
     */
    public transient FieldHolder $fh;

    public StartDeviceMotionApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The context carries flag back from invokeUnInit and thisArg into invokeInitBody.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // Must be assigned before invokeInitBody, which receives only the context.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
