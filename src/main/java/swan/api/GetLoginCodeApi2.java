/*
 * Publishes the JSON descriptor for a login-code call, and a constructor that defers to the Titan
 * Interceptable in $ic if one is assigned.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/lite")
public class GetLoginCodeApi2 {
public static Interceptable $ic;
/**
 * timeout is number= and cb is string. invoke uses jsonString without the -async suffix.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"timeout\",\"value\":\"number=\"},"+
                                        "{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/getLoginCode\","+
                                        "\"method\":\"_naAccount.getLoginCode\",\"authority\":\"swanAPI\","+
                                        "\"name\":\"getLoginCode\",\"invoke\":\"swan.method.jsonString\"}";
public transient FieldHolder $fh;

public GetLoginCodeApi2() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        // invokeUnInit runs first and fills context.flag, which the check below reads.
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
