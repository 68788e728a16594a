/*
 * Describes the getMenuButtonBoundingClientRect call, which takes no arguments, as a JSON
 * constant, alongside the usual Titan constructor hook.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class GetMenuButtonRectApi3 {
    public static Interceptable $ic;

    /**
     * args is an empty array. This is the only descriptor here that dispatches through
     * Bdbox_aiapps_jsbridge rather than Bdbox_android_jsbridge or a _na method.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[]," +
            "\"path\":\"/getMenuButtonBoundingClientRect\"," +
            "\"method\":\"Bdbox_aiapps_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"getMenuButtonBoundingClientRect\"," +
            "\"invoke\":\"swan.method.url\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public GetMenuButtonRectApi3() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // flag is copied out only after invokeUnInit returns, because the hook fills it in
            // during that call.
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
