/*
 * Builds a JSON method descriptor for a request-cancelling call, and a constructor that lets a
 * Titan Interceptable held in $ic take over initialisation when one is installed.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/web")
public class CancelRequestApi3 {
public static Interceptable $ic;
/**
 * The concatenated pieces form one JSON object. Both arguments carry the string= type, and invoke
 * uses the -async variant of jsonString.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"cancelTag\",\"value\":\"string=\"},"+
                                        "{\"name\":\"taskIdentifier\",\"value\":\"string=\"}],"+
                                        "\"path\":\"/cancelRequest\",\"method\":"+
                                        "\"_naNetwork.cancelRequest\",\"authority\":\"swanAPI\","+
                                        "\"name\":\"cancelRequest\",\"invoke\":\"swan.method.jsonString-async\"}";
public transient FieldHolder $fh;

public CancelRequestApi3() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // Only the lowest bit of flag matters here. Flag 3 gives 3 & 1 = 1, so the interceptor
        // runs the body; flag 2 gives 0, so nothing more happens.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}
	
}
