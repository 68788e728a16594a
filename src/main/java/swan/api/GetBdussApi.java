/*
 * Declares baidu.getBDUSS in the swan/webview category as a JSON descriptor taking a single cb
 * argument. Unlike the dispatch-routed entries, it names the _naPrivateAccount.getBDUSS method
 * directly, adds an extension key set to swan, and uses the swan.method.jsonString invoke style.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi getBDUSS.
 */
@ApiCategory(classify = "swan/webview")
public class GetBdussApi {
    public static Interceptable $ic;

    /**
     * The blank lines between the concatenated pieces do not change the joined string, which stays
     * one compile-time constant.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/getBDUSS\",\""

                    + "extension\":\"swan\",\"method\":\"_naPrivateAccount.getBDUSS\",\"authority\":\"swanAPI\",\"name\":\"bai"

                    + "du.getBDUSS\",\"invoke\":\"swan.method.jsonString\"}";

    public transient FieldHolder $fh;

    public GetBdussApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A clear bit 0 leaves construction to the empty default path.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
