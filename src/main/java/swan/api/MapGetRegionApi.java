/*
 * Declares map.getRegion in the swan/v8 category as a JSON descriptor taking slaveId, mapId and
 * componentId. It is dispatched through _naSwan.Bdbox_android_jsbridge.dispatch at path
 * /map/getRegion with the swan.method.url invoke style, and an installed Titan patch can take over
 * its constructor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi mapGetRegion.
 */
@ApiCategory(classify = "swan/v8")
public class MapGetRegionApi {
    public static Interceptable $ic;

    /**
     * slaveId is typed plain string while mapId and componentId carry string=. The path nests
     * under /map, unlike the single-segment paths of most sibling descriptors.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},{\"name\":\"mapId\",\"v"

                     + "alue\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\"}],\"path\":\"/map/getRegion\",\"meth"

                     + "od\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"map.getRegion\",\""

                     + "invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public MapGetRegionApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 0 is set, the constructor returns right after the patch body, so anything
            // added below would be skipped.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
