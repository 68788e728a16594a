/*
 * Declares the setPageStyle call at /menu/setPageStyle as JSON under the swan/web category. Its
 * constructor yields to the Titan runtime only when an interceptor is installed and sets bit 0 of
 * the flag.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * swan/web is the category used here and in IsLoginSyncApi3, while the rest use swan/webview.
 */
@ApiCategory(classify = "swan/web")
public class SetPageStyleApi {
    public static Interceptable $ic;

    /**
     * invoke is swan.method.url-async, the only -async variant here. menuColorStyle, immersion and
     * pageUrl all carry '=', and immersion is typed boolean.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"menuColorStyle\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"immersion\"," +
                    "\"value\":\"boolean=\"" +
                "}," +
                "{" +
                    "\"name\":\"pageUrl\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/menu/setPageStyle\"," +
            "\"method\":\"Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"setPageStyle\"," +
            "\"invoke\":\"swan.method.url-async\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public SetPageStyleApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // This call must come before the flag is read, because the hook only sets context.flag
            // while it runs.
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
