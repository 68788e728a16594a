/*
 * Declares the cloud.getDocument call sent to /cloudRequest as a JSON descriptor. The class holds
 * only that constant, the two Titan hook fields, and a constructor that the runtime can take over.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * Uses the swan/webview category, like most classes here. Only IsLoginSyncApi3 and SetPageStyleApi
 * use swan/web.
 */
@ApiCategory(classify = "swan/webview")
public class GetCloudDocumentApi {
    public static Interceptable $ic;

    /**
     * The value of stringMap is not a type string but an object whose "type" maps each key to its
     * own type, and documentid accepts "string|number". fileMap is typed simply as Object.
     * service, api, stringMap and fileMap follow the same layout as in OcrVehicleLicenseApi2, but
     * this descriptor ends with a cb arg.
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
                            "\"documentid\":\"string|number\"," +
                            "\"collectionname\":\"string\"," +
                            "\"workspaceid\":\"string\"" +
                        "}" +
                    "}" +
                "}," +
                "{" +
                    "\"name\":\"fileMap\"," +
                    "\"value\":\"Object\"" +
                "}," +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/cloudRequest\"," +
            "\"method\":\"Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"cloud.getDocument\"," +
            "\"invoke\":\"swan.method.url\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public GetCloudDocumentApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // thisArg is set only on the takeover path, right before the body call, so the
                // runtime receives the instance under construction.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
