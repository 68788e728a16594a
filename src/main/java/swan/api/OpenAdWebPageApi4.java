/*
 * Describes the call named adWebview.insert, at path /openAdWebPage, as a JSON constant. The
 * constructor hands itself over to the Titan runtime when patched.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class OpenAdWebPageApi4 {
    public static Interceptable $ic;

    /**
     * url is plain string and extraData takes the '=' suffix. No cb arg is declared. The name and
     * path strings differ in wording, so each must be changed on its own.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"url\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"extraData\"," +
                    "\"value\":\"string=\"" +
                "}" +
            "]," +
            "\"path\":\"/openAdWebPage\"," +
            "\"method\":\"Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"adWebview.insert\"," +
            "\"invoke\":\"swan.method.url\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public OpenAdWebPageApi4() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 0 is clear, this block is skipped, and the object is left exactly as Java's
            // default initialization made it.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
