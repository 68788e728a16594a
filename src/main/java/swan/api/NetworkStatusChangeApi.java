/*
 * Describes, as JSON, a subscription to network status changes, and gives the class a constructor
 * that first checks $ic for an interceptor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class NetworkStatusChangeApi {
public static Interceptable $ic;
/**
 * The name onNetworkStatusChange carries an on prefix that the path /networkStatusChange lacks. cb
 * is the only argument.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}]"+
                                        ",\"path\":\"/networkStatusChange\",\"method\":"+
                                        "\"_naSwan._naNetwork.networkStatusChange\","+
                                        "\"authority\":\"swanAPI\",\"name\":\"onNetworkStatusChange\","+
                                        "\"invoke\":\"swan.method.jsonString\"}";
public transient FieldHolder $fh;

public NetworkStatusChangeApi() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // Masking with 1 ignores every other bit, so flag 1 and flag 3 both delegate while flag 2
        // does not.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
