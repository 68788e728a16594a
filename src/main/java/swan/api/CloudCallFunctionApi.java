/*
 * Declares cloud.callFunction for swan/v8 as a JSON constant routed to path /cloudRequest. Unlike
 * the other args, stringMap's value is a nested object whose "type" lists data as "Object=" and
 * name and workspaceid as "string". fileMap is typed "Object" and cb is typed "string". Changing
 * that nesting means keeping the escaped braces balanced inside the concatenated literal.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * CloudCallFunctionApi.java ，cloudCallFunction功能的api声明
 * cloudCallFunction api file for swan/v8
 */
@ApiCategory(classify = "swan/v8")
public class CloudCallFunctionApi {
    public static Interceptable $ic;
    //cloudCallFunction api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"service\",\"value\":\"string\"}," +
            "{\"name\":\"api\",\"value\":\"string\"}," +
            "{\"name\":\"stringMap\",\"value\":{\"type\":{\"data\":\"Object=\",\"name\":\"string\",\"workspaceid\":\"string\"}}}," +
            "{\"name\":\"fileMap\",\"value\":\"Object\"}," +
            "{\"name\":\"cb\",\"value\":\"string\"}]," +
            "\"path\":\"/cloudRequest\"," +
            "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"cloud.callFunction\"," +
            "\"invoke\":\"swan.method.url\"}";
    public transient FieldHolder $fh;

    public CloudCallFunctionApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        // A null $ic means no hook is active and the new instance keeps default field values.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When this bit is clear, execution falls out of both ifs and construction ends
            // normally.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
