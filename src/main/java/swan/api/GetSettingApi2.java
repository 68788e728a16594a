/*
 * Supplies a JSON descriptor for reading settings, and a constructor that consults $ic, the shared
 * static interceptor, before doing anything.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/web")
public class GetSettingApi2 {
public static Interceptable $ic;
/**
 * cb is the only argument. The literal splits between "path" and its colon, and concatenation
 * rejoins them into valid JSON.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\""+
                                        ":\"/getSetting\",\"method\":\"_naSetting.getSetting\","+
                                        "\"authority\":\"swanAPI\",\"name\":\"getSetting\","+
                                        "\"invoke\":\"swan.method.jsonString-async\"}";
public transient FieldHolder $fh;

public GetSettingApi2() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // For example, flag 5 has bit 0 set, so initialisation goes to the interceptor; flag 6
        // does not, so it stays local.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
