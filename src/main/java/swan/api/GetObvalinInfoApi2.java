/*
 * Holds the JSON descriptor for a jsonString-style bridge call that takes a numeric type, an id
 * and a callback name. Beside it sit the Titan hook fields and a constructor that yields to the
 * runtime when $ic is set.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class GetObvalinInfoApi2 {
    /**
     * Null unless the Titan runtime installs an interceptor. Each constructor call checks it
     * before doing anything else.
     */
    public static Interceptable $ic;

    /**
     * type is the only 'number=' arg among these descriptors; id and cb carry no '='. name is
     * prefixed 'boxjs.' while method goes to '_naObvalin.getObvalinInfo'.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"type\"," +
                    "\"value\":\"number=\"" +
                "}," +
                "{" +
                    "\"name\":\"id\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/getBaijiahaoInfo\"," +
            "\"method\":\"_naBaijiahao.getBaijiahaoInfo\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"boxjs.getBaijiahaoInfo\"," +
            "\"invoke\":\"swan.method.jsonString\"" +
            "}";

    /**
     * Transient, so Java serialization leaves this per-instance runtime slot out.
     */
    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public GetObvalinInfoApi2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Whenever $ic is non-null, this pre-init call runs, even when the flag later turns
            // out clear and no takeover follows.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag 0, the if body is skipped entirely, and the instance ends up built by the
            // ordinary constructor path.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
