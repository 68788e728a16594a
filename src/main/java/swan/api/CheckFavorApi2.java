/*
 * Holds the JSON descriptor for a favourite-status check. Its constructor hands initialisation to
 * the Interceptable in $ic when that field is set and otherwise does nothing extra.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class CheckFavorApi2 {
public static Interceptable $ic;
/**
 * There are five arguments. Only appid and cb are plain string; the others are string= or
 * boolean=. The path /isFavor differs from the name checkFavor, and invoke is the url form.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"isFavorButton\",\"value\":\"boolean=\"},"+
                                        "{\"name\":\"appid\",\"value\":\"string\"},"+
                                        "{\"name\":\"cb\",\"value\":\"string\"},"+
                                        "{\"name\":\"slaveId\",\"value\":\"string=\"},"+
                                        "{\"name\":\"invokeFrom\",\"value\":\"string=\"}],"+
                                        "\"path\":\"/isFavor\","+
                                        "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","+
                                        "\"authority\":\"swanAPI\",\"name\":\"checkFavor\",\"invoke\":\"swan.method.url\"}";
public transient FieldHolder $fh;

public CheckFavorApi2() {
    // Reading $ic once into a local keeps the same interceptor for both calls below, even if the
    // static field is reassigned in between.
    Interceptable interceptable = $ic;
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
