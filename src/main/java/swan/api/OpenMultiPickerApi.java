/*
 * Declares the multiPicker.insert call at /openMultiPicker as a JSON descriptor that takes a
 * title, two arrays, a type and a callback name. Besides that constant, the class has only the
 * Titan hook fields and a constructor that yields to the runtime.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class OpenMultiPickerApi {
    public static Interceptable $ic;

    /**
     * authority is "utils", making this the one descriptor here not under swanAPI. array and
     * current are typed Array=, the only Array types in this set. Every arg except cb has the '='
     * suffix.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"title\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"array\"," +
                    "\"value\":\"Array=\"" +
                "}," +
                "{" +
                    "\"name\":\"current\"," +
                    "\"value\":\"Array=\"" +
                "}," +
                "{" +
                    "\"name\":\"type\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/openMultiPicker\"," +
            "\"method\":\"_naInteraction.openMultiPicker\"," +
            "\"authority\":\"utils\"," +
            "\"name\":\"multiPicker.insert\"," +
            "\"invoke\":\"swan.method.jsonString\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public OpenMultiPickerApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The context is created only when an interceptor exists, so unpatched construction
            // does no runtime work at all.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // A flag of 1 lands here. After the runtime's body runs, the return prevents the
                // ordinary constructor path from continuing.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
