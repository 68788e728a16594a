/*
 * Declares, as a JSON constant, the bridge call fileSystem.access at path /fileSystem/access,
 * which takes a path and a callback name. The constructor only defers to the Titan runtime when
 * $ic is set.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class FileSystemAccessApi {
    public static Interceptable $ic;

    /**
     * Both args are plain string with no '=' suffix. In every descriptor in this set, an invoke of
     * the swan.method.jsonString family goes with a _na-prefixed method, as it does here.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"path\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/fileSystem/access\"," +
            "\"method\":\"_naFileSystem.access\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"fileSystem.access\"," +
            "\"invoke\":\"swan.method.jsonString\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public FileSystemAccessApi() {
        // $ic is read once into a local. That way the null check and both runtime calls use the
        // same interceptor even if the static field is reassigned in between.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here leaves initialization to the runtime. When the bit is clear, the
                // constructor falls through and adds nothing beyond Object's own setup.
                return;
            }
        }
    }
}
