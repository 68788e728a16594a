/*
 * Declares the textarea.remove entry for the swan/webview category as a JSON constant. Its path
 * /closeTextarea differs from the exposed name. slaveId and parentId are plain "string", while
 * inputId, componentId, viewId and confirmHold are "string=". The method is
 * Bdbox_android_jsbridge.dispatch without the _naSwan prefix used by the swan/v8 entries, and
 * invoke is swan.method.url.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * CloseTextareaApi.java ，closeTextarea功能的api声明
 * closeTextarea api file for swan/webview
 */
@ApiCategory(classify = "swan/webview")
public class CloseTextareaApi {
    public static Interceptable $ic;
    //closeTextarea api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"}," +
            "{\"name\":\"inputId\",\"value\":\"string=\"}," +
            "{\"name\":\"componentId\",\"value\":\"string=\"}," +
            "{\"name\":\"viewId\",\"value\":\"string=\"}," +
            "{\"name\":\"parentId\",\"value\":\"string\"}," +
            "{\"name\":\"confirmHold\",\"value\":\"string=\"}]," +
            "\"path\":\"/closeTextarea\"," +
            "\"method\":\"Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"textarea.remove\"," +
            "\"invoke\":\"swan.method.url\"}";
    public transient FieldHolder $fh;

    public CloseTextareaApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Obtained from TitanRuntime and filled in by the patch through invokeUnInit on the
            // next line.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // Any bits of flag other than the lowest are ignored by this constructor.
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
