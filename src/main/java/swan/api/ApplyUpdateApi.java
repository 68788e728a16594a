/*
 * Registers updateManager.applyUpdate in the swan/v8 category through a JSON descriptor with no
 * arguments, dispatched via _naSwan.Bdbox_android_jsbridge.dispatch at path /applyUpdate. The
 * constructor defers to an installed Titan patch when one is present.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi applyUpdate.
 */
@ApiCategory(classify = "swan/v8")
public class ApplyUpdateApi {
    public static Interceptable $ic;

    /**
     * The empty args array means the call carries no parameters. Because this static final string
     * is built only from literals, it is a constant that compilers copy into reading classes, so
     * those classes must be rebuilt after a change.
     */
    public static final String descriptor = "{\"args\":[],\"path\":\"/applyUpdate\",\"method\":\"_naSwan.Bdbox_android_jsbrid"

                    + "ge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"updateManager.applyUpdate\",\"invoke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public ApplyUpdateApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        // With $ic null, no context is created and the constructor has no effect.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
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
