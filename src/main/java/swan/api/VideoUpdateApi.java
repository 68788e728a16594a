/*
 * Declares video.update for swan/webview as a JSON constant with 41 args, each of whose type ends
 * in "=", unlike entries that mix plain and "=" forms. Most args are "boolean=" switches. position
 * is "Object=", danmuList is "Array=", and initialTime and duration are declared as "string="
 * rather than numbers. The path is /video/update, the method is the unprefixed
 * Bdbox_android_jsbridge.dispatch, and invoke is swan.method.url. Adding or reordering args means
 * editing one concatenated literal, where each piece needs its trailing comma and balanced escaped
 * quotes, and the last arg closes the array with "]".
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * VideoUpdateApi.java ，videoUpdate功能的api声明
 * video.update api file for swan/webview
 */
@ApiCategory(classify = "swan/webview")
public class VideoUpdateApi {
    /**
     * Static and shared by every instance; the constructor reads it on each construction and skips
     * the hook while it is null.
     */
    public static Interceptable $ic;
    //video.update api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"gesture\",\"value\":\"string=\"}," +
            "{\"name\":\"videoId\",\"value\":\"string=\"}," +
            "{\"name\":\"viewId\",\"value\":\"string=\"}," +
            "{\"name\":\"componentId\",\"value\":\"string=\"}," +
            "{\"name\":\"sanId\",\"value\":\"string=\"}," +
            "{\"name\":\"parentId\",\"value\":\"string=\"}," +
            "{\"name\":\"src\",\"value\":\"string=\"}," +
            "{\"name\":\"initialTime\",\"value\":\"string=\"}," +
            "{\"name\":\"duration\",\"value\":\"string=\"}," +
            "{\"name\":\"objectFit\",\"value\":\"string=\"}," +
            "{\"name\":\"poster\",\"value\":\"string=\"}," +
            "{\"name\":\"slaveId\",\"value\":\"string=\"}," +
            "{\"name\":\"position\",\"value\":\"Object=\"}," +
            "{\"name\":\"controls\",\"value\":\"boolean=\"}," +
            "{\"name\":\"autoplay\",\"value\":\"boolean=\"}," +
            "{\"name\":\"loop\",\"value\":\"boolean=\"}," +
            "{\"name\":\"muted\",\"value\":\"boolean=\"}," +
            "{\"name\":\"showPlayBtn\",\"value\":\"boolean=\"}," +
            "{\"name\":\"showCenterPlayBtn\",\"value\":\"boolean=\"}," +
            "{\"name\":\"showMuteBtn\",\"value\":\"boolean=\"}," +
            "{\"name\":\"danmuList\",\"value\":\"Array=\"}," +
            "{\"name\":\"enableDanmu\",\"value\":\"boolean=\"}," +
            "{\"name\":\"danmuBtn\",\"value\":\"boolean=\"}," +
            "{\"name\":\"hide\",\"value\":\"boolean=\"}," +
            "{\"name\":\"pageGesture\",\"value\":\"boolean=\"}," +
            "{\"name\":\"showProgress\",\"value\":\"boolean=\"}," +
            "{\"name\":\"direction\",\"value\":\"string=\"}," +
            "{\"name\":\"showFullscreenBtn\",\"value\":\"boolean=\"}," +
            "{\"name\":\"enableProgressGesture\",\"value\":\"boolean=\"}," +
            "{\"name\":\"title\",\"value\":\"string=\"}," +
            "{\"name\":\"enablePlayGesture\",\"value\":\"boolean=\"}," +
            "{\"name\":\"vslideGestureInFullscreen\",\"value\":\"boolean=\"}," +
            "{\"name\":\"playBtnPosition\",\"value\":\"string=\"}," +
            "{\"name\":\"customEnterExitFullScreen\",\"value\":\"boolean=\"}," +
            "{\"name\":\"showRateBtn\",\"value\":\"boolean=\"}," +
            "{\"name\":\"isFullscreen\",\"value\":\"boolean=\"}," +
            "{\"name\":\"isAlwaysOnlyShowTopView\",\"value\":\"boolean=\"}," +
            "{\"name\":\"showVslideBtnInFullscreen\",\"value\":\"boolean=\"}," +
            "{\"name\":\"silentPlay\",\"value\":\"boolean=\"}," +
            "{\"name\":\"showSilentPlayMutedIcon\",\"value\":\"boolean=\"}," +
            "{\"name\":\"silentPlayTips\",\"value\":\"string=\"}]," +
            "\"path\":\"/video/update\"," +
            "\"method\":\"Bdbox_android_jsbridge.dispatch\"," +
            "\"authority\":\"swanAPI\"," +
            "\"name\":\"video.update\"," +
            "\"invoke\":\"swan.method.url\"}";
    /**
     * Transient, so Java serialization leaves it out; on the unpatched path it keeps its default
     * null.
     */
    public transient FieldHolder $fh;

    /**
     * Has no body of its own: when $ic is null or the flag bit is clear, construction completes
     * with default field values.
     */
    public VideoUpdateApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        // The local copy guards against $ic being reassigned between this check and the calls that
        // use it.
        if (interceptable != null) {
            // A new context per construction keeps flag and thisArg from leaking between
            // instances.
            InitContext context = TitanRuntime.newInitContext();
            // The patch is given the context first and reports through flag whether it supplies
            // the body.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Any other bits in flag are ignored here; only the lowest one chooses the branch.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning prevents a fall-through into the constructor's own empty body after
                // the patch has run.
                return;
            }
        }
    }
}
