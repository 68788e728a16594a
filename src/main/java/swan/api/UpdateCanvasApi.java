/*
 * Declares canvas.update in the swan/webview category as a JSON descriptor with eight arguments,
 * mapped to _naCanvas.update at path /canvas/update and invoked with swan.method.jsonString. The
 * arguments identify the canvas (canvasId, componentId, slaveId), control visibility and input
 * (hide, disableScroll, gesture), and give its position plus cb. The constructor defers to a Titan
 * patch when one is installed.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi updateCanvas.
 */
@ApiCategory(classify = "swan/webview")
public class UpdateCanvasApi {
    public static Interceptable $ic;

    /**
     * Only canvasId and componentId carry string=; slaveId, hide, disableScroll and gesture are
     * plain string, and position is Object.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"},{\"name\":\"canvasId\""

                    + ",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"},{\"name\":\"slaveId\",\"va"

                    + "lue\":\"string\"},{\"name\":\"hide\",\"value\":\"string\"},{\"name\":\"disableScroll\",\"value\":\"s"

                    + "tring\"},{\"name\":\"gesture\",\"value\":\"string\"},{\"name\":\"position\",\"value\":\"Object\"}],\""

                    + "path\":\"/canvas/update\",\"method\":\"_naCanvas.update\",\"authority\":\"swanAPI\",\"name\":\"canvas"

                    + ".update\",\"invoke\":\"swan.method.jsonString\"}";

    public transient FieldHolder $fh;

    public UpdateCanvasApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the bit is clear, nothing else runs and the new instance keeps its default
            // field values.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
