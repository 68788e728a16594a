/*
 * Declares the ai.ocrVehicleLicense call to /aiRequest as a JSON descriptor whose args include
 * typed string and file maps. As in the sibling classes, the only behavior is a constructor that
 * yields to the Titan runtime when $ic is set.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class OcrVehicleLicenseApi2 {
    public static Interceptable $ic;

    /**
     * In stringMap, string_key is required, while detect_direction and accuracy carry the '='
     * suffix. In its object form, fileMap declares a single image entry typed string. It shares
     * the service, api, stringMap and fileMap layout with GetCloudDocumentApi, but here the args
     * end without a cb entry.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"service\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"api\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"stringMap\"," +
                    "\"value\":{" +
                        "\"type\":{" +
                            "\"string_key\":\"string\"," +
                            "\"detect_direction\":\"string=\"," +
                            "\"accuracy\":\"string=\"" +
                        "}" +
                    "}" +
                "}," +
                "{" +
                    "\"name\":\"fileMap\"," +
                    "\"value\":{" +
                        "\"type\":{" +
                            "\"image\":\"string\"" +
                        "}" +
                    "}" +
                "}" +
            "]," +
            "\"path\":\"/aiRequest\"," +
            "\"method\":\"Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"ai.ocrVehicleLicense\"," +
            "\"invoke\":\"swan.method.url\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public OcrVehicleLicenseApi2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                // The runtime receives the same context, now holding thisArg, so it can run the
                // replacement body on this object.
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
