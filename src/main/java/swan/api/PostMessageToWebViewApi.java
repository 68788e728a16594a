/*
 * Describes the postMessageToWebView call as a JSON constant, routed to
 * _naBasic.postMessageToWebView, with the usual Titan-aware constructor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class PostMessageToWebViewApi {
    public static Interceptable $ic;

    /**
     * slaveId and componentId are plain string, while data alone has '='. RemoveCanvasApi declares
     * the same two id args but marks componentId with '=' and lists slaveId last.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"slaveId\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"componentId\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"data\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/postMessageToWebView\"," +
            "\"method\":\"_naBasic.postMessageToWebView\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"postMessageToWebView\"," +
            "\"invoke\":\"swan.method.jsonString\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public PostMessageToWebViewApi() {
        // The local copy keeps the null check and the later calls consistent even if $ic is
        // swapped while construction is in progress.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // thisArg must be filled before invokeInitBody, since that call is what acts on
                // the instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
