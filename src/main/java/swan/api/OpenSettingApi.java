/*
 * Declares openSetting in the swan/v8 category as a JSON descriptor with a single cb argument,
 * dispatched through _naSwan.Bdbox_android_jsbridge.dispatch at path /openSetting using
 * swan.method.url. A Titan patch may take over the constructor.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi openSetting.
 */
@ApiCategory(classify = "swan/v8")
public class OpenSettingApi {
    public static Interceptable $ic;

    /**
     * The name and the path both carry openSetting, so renaming the call means changing both
     * inside the joined string.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":\"/openSetting\""

                    + ",\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"openSetting"

                    + "\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public OpenSettingApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 0 of flag is tested; other bits have no effect here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
