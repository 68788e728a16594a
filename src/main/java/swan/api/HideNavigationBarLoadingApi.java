/*
 * Keeps the JSON descriptor for hiding a navigation bar loading indicator, together with a
 * constructor that lets $ic intercept initialisation.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class HideNavigationBarLoadingApi {
public static Interceptable $ic;
/**
 * cb is the sole argument. method is a three-part dotted target under _naSwan, and invoke is
 * jsonString with no -async suffix.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}],\"path\":"+
                                        "\"/hideNavigationBarLoading\","+
                                        "\"method\":\"_naSwan._naInteraction.hideNavigationBarLoading\","+
                                        "\"authority\":\"swanAPI\",\"name\":\"hideNavigationBarLoading\","+
                                        "\"invoke\":\"swan.method.jsonString\"}";
public transient FieldHolder $fh;

public HideNavigationBarLoadingApi() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        // The same constant goes to both invokeUnInit and invokeInitBody, which pairs the two
        // calls for this constructor.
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
