/*
 * Declares canvasGetImageData for swan/v8 as a JSON constant with eight args. cb, x, y, width and
 * height are typed "string", while canvasId, componentId and slaveId carry the "string=" form, so
 * coordinates and sizes are declared as strings, not numbers. The path is /canvas/getImageData,
 * the method is _naSwan._naCanvas.getImageData, and invoke is swan.method.jsonString.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * CanvasGetImageDataApi.java ，canvasGetImageData功能的api声明
 * canvasGetImageData api file for swan/v8
 */
@ApiCategory(classify = "swan/v8")
public class CanvasGetImageDataApi {
    public static Interceptable $ic;
    //canvasGetImageData api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}," +
            "{\"name\":\"canvasId\",\"value\":\"string=\"}," +
            "{\"name\":\"componentId\",\"value\":\"string=\"}," +
            "{\"name\":\"x\",\"value\":\"string\"}," +
            "{\"name\":\"y\",\"value\":\"string\"}," +
            "{\"name\":\"width\",\"value\":\"string\"}," +
            "{\"name\":\"height\",\"value\":\"string\"}," +
            "{\"name\":\"slaveId\",\"value\":\"string=\"}]," +
            "\"path\":\"/canvas/getImageData\"," +
            "\"method\":\"_naSwan._naCanvas.getImageData\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"canvasGetImageData\"," +
            "\"invoke\":\"swan.method.jsonString\"}";
    /**
     * Transient, so Java serialization skips it; without a patch it keeps its default null.
     */
    public transient FieldHolder $fh;

    public CanvasGetImageDataApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A new context is made for each construction, so no state carries over between
            // instances.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // The instance is stored on the context before invokeInitBody, so the patch body
                // runs against this object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
