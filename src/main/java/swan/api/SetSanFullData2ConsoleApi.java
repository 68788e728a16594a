/*
 * Supplies the JSON descriptor for sending full data to a console path, and a constructor that
 * checks the static interceptor $ic.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class SetSanFullData2ConsoleApi {
public static Interceptable $ic;
/**
 * fullData takes the value Array, not a string, number, boolean or arrayOf type, and the spec has
 * no cb argument. The path sits under /sConsole.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"fullData\",\"value\":\"Array\"}],"+
                                        "\"path\":\"/sConsole/sanFullData2Console\","+
                                        "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","+
                                        "\"authority\":\"swanAPI\","+
                                        "\"name\":\"setSanFullData2Console\","+
                                        "\"invoke\":\"swan.method.url\"}";
public transient FieldHolder $fh;

public SetSanFullData2ConsoleApi() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // For flag 7, 7 & 1 = 1, so thisArg is filled and invokeInitBody runs.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
