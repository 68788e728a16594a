/*
 * Declares the backgroundAudio.seek bridge entry for the swan/v8 category as a JSON constant.
 * slaveId is typed "string" and position "string=", with path /backgroundAudio/seek, method
 * _naSwan.Bdbox_android_jsbridge.dispatch and invoke swan.method.url. The literal pieces are
 * joined at compile time into one constant, so every escaped quote and bracket must stay paired or
 * the JSON stops parsing.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * BackgroundAudioSeekApi.java ，backgroundAudioSeek功能的api声明
 * backgroundAudioSeek api file for swan/v8
 */
@ApiCategory(classify = "swan/v8")
public class BackgroundAudioSeekApi {
    /**
     * Stays null unless assigned from outside; while null, the constructor skips the hook and
     * builds a plain instance.
     */
    public static Interceptable $ic;
    //backgroundAudioSeek api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"slaveId\",\"value\":\"string\"}," +
            "{\"name\":\"position\",\"value\":\"string=\"}]," +
            "\"path\":\"/backgroundAudio/seek\"," +
            "\"method\":\"_naSwan.Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"backgroundAudio.seek\"," +
            "\"invoke\":\"swan.method.url\"}";
    public transient FieldHolder $fh;

    public BackgroundAudioSeekApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only the lowest bit of flag decides whether the patch supplies the constructor body.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
