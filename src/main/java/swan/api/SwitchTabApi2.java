/*
 * Gives a JSON descriptor for switching tabs, and a constructor that first offers initialisation
 * to the interceptor in $ic.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class SwitchTabApi2 {
public static Interceptable $ic;
/**
 * url is required and startTime is string=. The name webView.switchTab carries a prefix the path
 * /switchTab lacks, and the method literal is split mid-identifier before .dispatch.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"url\",\"value\":\"string\"},"+
                                        "{\"name\":\"startTime\",\"value\":\"string=\"}],\"path\":\"/switchTab\",\"method\":"+
                                        "\"Bdbox_android_jsbridge"+
                                        ".dispatch\",\"authority\":\"swanAPI\",\"name\":\"webView.switchTab\",\"invoke\":\"swan.method.url\"}";
public transient FieldHolder $fh;

public SwitchTabApi2() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // Flag 0 leaves the constructor empty, and any odd flag delegates to the interceptor.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
