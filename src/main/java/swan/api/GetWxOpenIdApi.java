/*
 * Describes the getWXOpenId call as a JSON constant whose only argument is a callback name. The
 * constructor defers to Titan when it is patched.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class GetWxOpenIdApi {
    public static Interceptable $ic;

    /**
     * Only cb is passed. This and FaceVerifyApi2 are the two descriptors carrying an "extension"
     * field, which here is "swan" rather than "boxjs".
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/getWXOpenId\"," +
            "\"extension\":\"swan\"," +
            "\"method\":\"_naPrivateBusiness.getWXOpenId\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"getWXOpenId\"," +
            "\"invoke\":\"swan.method.jsonString\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public GetWxOpenIdApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Any odd flag, such as 1 or 5, triggers the takeover. Any even flag, such as 0 or 4,
            // leaves the normal constructor in charge.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
