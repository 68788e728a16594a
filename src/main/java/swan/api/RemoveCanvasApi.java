/*
 * Declares the canvas.remove call at /canvas/remove as a JSON descriptor routed to
 * _naCanvas.remove. The constructor defers to the Titan runtime when $ic holds an interceptor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class RemoveCanvasApi {
    public static Interceptable $ic;

    /**
     * The arg list starts with cb, unlike every other descriptor here with a cb arg, which lists
     * it last. canvasId and componentId carry '=', while slaveId does not.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"canvasId\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"componentId\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"slaveId\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/canvas/remove\"," +
            "\"method\":\"_naCanvas.remove\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"canvas.remove\"," +
            "\"invoke\":\"swan.method.jsonString\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public RemoveCanvasApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag 6, 6 & 1 is 0, so the runtime's pre-init hook has run but the constructor
            // still completes normally.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
