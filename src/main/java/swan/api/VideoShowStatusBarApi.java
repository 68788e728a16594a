/*
 * Keeps the JSON descriptor for showing a video status bar, and a constructor that lets the
 * Interceptable in $ic take over when it is present.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class VideoShowStatusBarApi {
public static Interceptable $ic;
/**
 * videoId and componentId are string=, while slaveId is a required string. The name
 * video.showStatusBar mirrors the path /video/showStatusBar with a dot, and invoke is the url
 * form.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"videoId\",\"value\":\"string=\"},"+
                                        "{\"name\":\"componentId\",\"value\":\"string=\"},"+
                                        "{\"name\":\"slaveId\",\"value\":\"string\"}],"+
                                        "\"path\":\"/video/showStatusBar\","+
                                        "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","+
                                        "\"authority\":\"swanAPI\","+
                                        "\"name\":\"video.showStatusBar\","+
                                        "\"invoke\":\"swan.method.url\"}";
/**
 * $fh is transient, so Java serialization skips it.
 */
public transient FieldHolder $fh;

public VideoShowStatusBarApi() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // For example, flag 9 gives 9 & 1 = 1 and delegates, while flag 8 gives 0 and skips.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
