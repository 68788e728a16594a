/*
 * Declares getLaunchAppInfo for swan/v8 as a JSON constant whose only arg is cb, typed "string",
 * at path /getLaunchAppInfo, dispatched through _naSwan.Bdbox_android_jsbridge.dispatch with
 * invoke swan.method.url. Construction defers to the static Interceptable only when one is
 * installed.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * GetLaunchAppInfoApi.java ，getLaunchAppInfo功能的api声明
 * getLaunchAppInfo api file for swan/v8
 */
@ApiCategory(classify = "swan/v8")
public class GetLaunchAppInfoApi {
    /**
     * Shared by all instances; the constructor tests it on every construction.
     */
    public static Interceptable $ic;
    //getLaunchAppInfo api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}]," +
            "\"path\":\"/getLaunchAppInfo\"," +
            "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"getLaunchAppInfo\"," +
            "\"invoke\":\"swan.method.url\"}";
    public transient FieldHolder $fh;

    public GetLaunchAppInfoApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Lets the patch inspect the context before deciding, through flag, whether it
            // supplies the body.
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
