/*
 * Declares replaceSwanCore for swan/v8 as a JSON constant under the path /debug/replaceSwanCore,
 * with url and cb both typed "string". The method is _naSwan.Bdbox_android_jsbridge.dispatch with
 * invoke swan.method.url. The constructor's only logic is the optional hand-off to the Titan
 * Interceptable.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * ReplaceSwanCoreApi.java ，replaceSwanCore功能的api声明
 * replaceSwanCore api file for swan/v8
 */
@ApiCategory(classify = "swan/v8")
public class ReplaceSwanCoreApi {
    public static Interceptable $ic;
    //replaceSwanCore api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"url\",\"value\":\"string\"}," +
            "{\"name\":\"cb\",\"value\":\"string\"}]," +
            "\"path\":\"/debug/replaceSwanCore\"," +
            "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"replaceSwanCore\"," +
            "\"invoke\":\"swan.method.url\"}";
    public transient FieldHolder $fh;

    public ReplaceSwanCoreApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        // A null $ic skips the hook entirely.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only the lowest bit of the flag written by invokeUnInit is consulted.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                // Uses the same 65536 value as invokeUnInit so both calls address this
                // constructor.
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
