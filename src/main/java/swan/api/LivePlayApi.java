/*
 * Provides the JSON descriptor for starting live playback, and a constructor that passes
 * initialisation to the static Interceptable $ic whenever it is set and its flag bit allows.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

@ApiCategory(classify = "swan/v8")
public class LivePlayApi {
public static Interceptable $ic;
/**
 * slaveId is a required string, while liveId and componentId are string=. The dotted name
 * live.play corresponds to the slash path /live/play, and invoke uses the url form through a
 * bridge dispatch method.
 */
public static final String methodSpec = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"},"+
                                        "{\"name\":\"liveId\",\"value\":\"string=\"},"+
                                        "{\"name\":\"componentId\",\"value\":\"string=\"}],"+
                                        "\"path\":\"/live/play\","+
                                        "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\","+
                                        "\"authority\":\"swanAPI\","+
                                        "\"name\":\"live.play\","+
                                        "\"invoke\":\"swan.method.url\"}";
public transient FieldHolder $fh;

public LivePlayApi() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
        InitContext context = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, context);
        int flag = context.flag;
        // If the low bit is set, the return after invokeInitBody ends construction right there.
        if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
        }
    }
}

}
