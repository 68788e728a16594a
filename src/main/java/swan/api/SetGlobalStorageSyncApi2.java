package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class SetGlobalStorageSyncApi2 {
    public static Interceptable $ic;

    /**
     * data is typed '*', the only wildcard type among these classes, while key is typed 'string';
     * name carries the 'boxjs.' prefix like GetObvalinInfoApi2.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"key\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"data\"," +
                    "\"value\":\"*\"" +
                "}" +
            "]," +
            "\"path\":\"/setGlobalStorageSync\"," +
            "\"method\":\"_naStorage.setGlobalStorageSync\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"boxjs.setGlobalStorageSync\"," +
            "\"invoke\":\"swan.method.jsonString\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public SetGlobalStorageSyncApi2() {
        // Read once into a local so the null check and both calls use the same interceptor even if
        // $ic changes meanwhile.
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
