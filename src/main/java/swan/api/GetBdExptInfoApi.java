/*
 * Carries the JSON descriptor for a synchronous config lookup, plus a constructor that is routed
 * through $ic when an interceptor is present.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class GetBdExptInfoApi {
public static Interceptable $ic;
/**
 * configNames is declared with an arrayOf string object instead of a plain type name, and the
 * argument list has no cb entry.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"configNames\",\"value\":"+
                                        "{\"arrayOf\":\"string\"}}],\"path\":\"/getBDExptInfoSync\","+
                                        "\"method\":\"_naSwan._naPrivateUtils.getBDExptInfoSync\",\"authority\":\"swanAPI\","+
                                        "\"name\":\"getBDExptInfoSync\",\"invoke\":\"swan.method.jsonString\"}";
public transient FieldHolder $fh;

public GetBdExptInfoApi() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // With bit 0 set, for example flag 1, the interceptor runs the constructor body with
        // thisArg pointing at the new object.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
