/*
 * Declares cancelRequest for the swan/lite category as a JSON constant. cancelTag and
 * taskIdentifier are both typed "string=", the path is /cancelRequest, the method is
 * _naNetwork.cancelRequest rather than a _naSwan dispatcher, and invoke is swan.method.jsonString.
 * The constructor does nothing of its own and only defers to an installed Interceptable.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * CancelRequestApi2.java ，cancelRequest功能的api声明
 * cancelRequest api file for swan/lite
 */
@ApiCategory(classify = "swan/lite")
public class CancelRequestApi2 {
    public static Interceptable $ic;
    //cancelRequest api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"cancelTag\",\"value\":\"string=\"}," +
            "{\"name\":\"taskIdentifier\",\"value\":\"string=\"}]," +
            "\"path\":\"/cancelRequest\"," +
            "\"method\":\"_naNetwork.cancelRequest\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"cancelRequest\"," +
            "\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public CancelRequestApi2() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        // The static field is read once into a local, so the null check and both calls below use
        // the same object even if $ic is reassigned meanwhile.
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
