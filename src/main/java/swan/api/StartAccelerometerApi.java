/*
 * Contains the JSON descriptor for starting the accelerometer, and a constructor whose
 * initialisation the Interceptable in $ic may perform.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class StartAccelerometerApi {
public static Interceptable $ic;
/**
 * interval is typed string= rather than number, cb is required, and useEvent is boolean=. invoke
 * is jsonString with no -async suffix.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"interval\",\"value\":\"string=\"},"+
                                        "{\"name\":\"cb\",\"value\":\"string\"},"+
                                        "{\"name\":\"useEvent\",\"value\":\"boolean=\"}],"+
                                        "\"path\":\"/startAccelerometer\","+
                                        "\"method\":\"_naSwan._naSystem.startAccelerometer\","+
                                        "\"authority\":\"swanAPI\","+
                                        "\"name\":\"startAccelerometer\","+
                                        "\"invoke\":\"swan.method.jsonString\"}";
public transient FieldHolder $fh;

public StartAccelerometerApi() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        // The flag read below only has meaning after invokeUnInit has filled the context, so these
        // two steps must stay in this order.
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
