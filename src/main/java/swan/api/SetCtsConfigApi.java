/*
 * Declares setCtsConfig in the swan/v8 category as a JSON descriptor with loadCts, cb and
 * ctsTempUrl. It is dispatched through _naSwan.Bdbox_android_jsbridge.dispatch at the nested path
 * /debug/setCtsConfig using swan.method.url, and a Titan patch can take over the constructor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi setCtsConfig.
 */
@ApiCategory(classify = "swan/v8")
public class SetCtsConfigApi {
    public static Interceptable $ic;

    /**
     * ctsTempUrl is typed with a lowercase object=, whereas other descriptors here write Object,
     * so code that compares type names case-sensitively sees two distinct types.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"loadCts\",\"value\":\"string\"},{\"name\":\"cb\",\"va"

                     + "lue\":\"string\"},{\"name\":\"ctsTempUrl\",\"value\":\"object=\"}],\"path\":\"/debug/setCtsConfig\",\"met"

                     + "hod\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"setCtsConfig\",\""

                     + "invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public SetCtsConfigApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 set means the patch body replaces construction and the constructor returns.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
