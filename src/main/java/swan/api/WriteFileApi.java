/*
 * Declares the fileSystem.writeFile call at /fileSystem/writeFile as a JSON descriptor routed to
 * _naFileSystem.writeFile. Besides that constant, only the Titan hook fields and a constructor
 * that can hand off to the runtime are present.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/webview")
public class WriteFileApi {
    public static Interceptable $ic;

    /**
     * filePath and data are plain string. __dataType, the only arg name here starting with
     * underscores, and encoding both take the '=' suffix. Path and name share the fileSystem
     * prefix with FileSystemAccessApi.
     */
    public static final String DESCRIPTOR = "{" +
            "\"args\":[" +
                "{" +
                    "\"name\":\"filePath\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"data\"," +
                    "\"value\":\"string\"" +
                "}," +
                "{" +
                    "\"name\":\"__dataType\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"encoding\"," +
                    "\"value\":\"string=\"" +
                "}," +
                "{" +
                    "\"name\":\"cb\"," +
                    "\"value\":\"string\"" +
                "}" +
            "]," +
            "\"path\":\"/fileSystem/writeFile\"," +
            "\"method\":\"_naFileSystem.writeFile\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"fileSystem.writeFile\"," +
            "\"invoke\":\"swan.method.jsonString\"" +
            "}";

    public transient FieldHolder $fh;

    // Lets the Titan hotfix runtime take over the constructor body.
    public WriteFileApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The runtime learns which constructor is involved only through the code passed here
            // and again to invokeInitBody, so the two calls must keep using the same value.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning ends construction right after the runtime body, and otherwise control
                // falls through to the constructor's empty remainder.
                return;
            }
        }
    }
}
