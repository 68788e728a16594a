/*
 * Describes the isScreenLockedSync call, which takes no arguments, as a JSON constant under
 * swan/webview. The constructor only hands control to Titan when an interceptor is present.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class IsScreenLockedSyncApi2 {
    public static Interceptable $ic;

    /**
     * args is empty, and invoke is plain swan.method.jsonString with no -sync suffix, unlike
     * IsLoginSyncApi3.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[]," +
            "\"path\":\"/isScreenLockedSync\"," +
            "\"method\":\"_naSystem.isScreenLockedSync\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"isScreenLockedSync\"," +
            "\"invoke\":\"swan.method.jsonString\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public IsScreenLockedSyncApi2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The same code, 65536, is passed here and to invokeInitBody, as in every class in
            // this set.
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
