/*
 * Declares the isLoginSync call, which takes no arguments, as JSON under the swan/web category,
 * together with the standard Titan constructor hook.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * This uses swan/web rather than swan/webview, a category shared only with SetPageStyleApi.
 */
@ApiCategory(classify = "swan/web")
public class IsLoginSyncApi3 {
    public static Interceptable $ic;

    /**
     * The invoke value ends in -sync, the only such suffix among these descriptors.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[]," +
            "\"path\":\"/isLoginSync\"," +
            "\"method\":\"_naAccount.isLoginSync\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"isLoginSync\"," +
            "\"invoke\":\"swan.method.jsonString-sync\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public IsLoginSyncApi3() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // The early return keeps the runtime-built body from being followed by any further
                // constructor code.
                return;
            }
        }
    }
}
