/*
 * Describes one bridge call, the one at path /faceVerify, as a JSON string held in DESCRIPTOR, and
 * files it under a category through the annotation. The class has no methods. Its constructor
 * hands construction to the Titan runtime whenever an interceptor has been installed in $ic.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class FaceVerifyApi2 {
    /**
     * Static hook shared by every instance. While it is null, the constructor below runs without
     * any runtime involvement.
     */
    public static Interceptable $ic;

    /**
     * args lists each parameter as a name and a type string. invokeFrom and forceCertifyRealName
     * carry a trailing '=' that cb lacks. This is one of only two descriptors here with an
     * "extension" key, here set to boxjs.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"invokeFrom\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"forceCertifyRealName\"," +
                    "\"value\":\"boolean=\"" +
                "}," +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/faceVerify\"," +
            "\"extension\":\"boxjs\"," +
            "\"method\":\"Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"baidu.faceVerify\"," +
            "\"invoke\":\"swan.method.url\"" +
            "}";

    /**
     * Per-instance slot for the runtime. Because it is transient, Java serialization skips it.
     */
    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public FaceVerifyApi2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Runs the runtime's pre-init hook with code 65536, the same code the body call below
            // reuses. The hook leaves its decision in context.flag.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 matters. A flag of 3 gives 3 & 1 = 1, so the runtime body replaces the
            // constructor. A flag of 2 gives 0, so construction continues normally.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
