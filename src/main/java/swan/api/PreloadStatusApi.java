/*
 * Declares boxjs.preloadStatus for swan/v8 as a JSON constant. It takes no cb arg, only loaded
 * typed "Object[]=" and loading typed "Object=". The path is /preloadStatus, the method is
 * _naSwan._naPreload.preloadStatus and invoke is swan.method.jsonString. The constructor does
 * nothing unless the static Titan hook is set.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * PreloadStatusApi.java ，preloadStatus功能的api声明
 * preloadStatus api file for swan/v8
 */
@ApiCategory(classify = "swan/v8")
public class PreloadStatusApi {
    public static Interceptable $ic;
    //preloadStatus api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"loaded\",\"value\":\"Object[]=\"}," +
            "{\"name\":\"loading\",\"value\":\"Object=\"}]," +
            "\"path\":\"/preloadStatus\"," +
            "\"method\":\"_naSwan._naPreload.preloadStatus\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"boxjs.preloadStatus\"," +
            "\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public PreloadStatusApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Each construction gets its own context from TitanRuntime.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // The early return keeps the patched and unpatched paths apart.
                return;
            }
        }
    }
}
