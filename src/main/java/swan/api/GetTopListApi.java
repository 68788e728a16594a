/*
 * Declares getTopList for swan/v8 as a JSON constant with a single "string" arg cb, path
 * /getTopList, method _naSwan._naTopping.getTopList and invoke swan.method.jsonString. The
 * constructor only forwards to the Titan hook when $ic is non-null.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * GetTopListApi.java ，getTopList功能的api声明
 * getTopList api file for swan/v8
 */
@ApiCategory(classify = "swan/v8")
public class GetTopListApi {
    public static Interceptable $ic;
    //getTopList api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"cb\",\"value\":\"string\"}]," +
            "\"path\":\"/getTopList\"," +
            "\"method\":\"_naSwan._naTopping.getTopList\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"getTopList\"," +
            "\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public GetTopListApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context per call keeps concurrent constructions from sharing flag or
            // thisArg.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // Set before invokeInitBody so the patch body can reach the new object.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Skips the remaining constructor code once the patch has run the body.
                return;
            }
        }
    }
}
