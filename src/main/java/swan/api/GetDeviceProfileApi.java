/*
 * Declares boxjs.getDeviceProfile in the swan/webview category as a JSON descriptor with one cb
 * argument. It is mapped to _naSystem.getDeviceProfile at path /getDeviceProfile with the
 * swan.method.jsonString invoke style, and a Titan patch can replace the constructor's work.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * swan api getDeviceProfile.
 */
@ApiCategory(classify = "swan/webview")
public class GetDeviceProfileApi {
    public static Interceptable $ic;

    /**
     * The path and name values are each split mid-word across two pieces, so renaming the call
     * means editing both halves of each.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/getDeviceProf"
                    + "ile\",\"method\":\"_naSystem.getDeviceProfile\",\"authority\":\"swanAPI\",\"name\":\"boxjs.getDeviceProfi"
                    + "le\",\"invoke\":\"swan.method.jsonString\"}";

    public transient FieldHolder $fh;

    public GetDeviceProfileApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // Each construction with a patch present gets a fresh InitContext from TitanRuntime.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
