/*
 * Static playback helpers. startPlay runs a PlayRequestTask on a new thread, which signs the video
 * id and position and sends the play request. The response and any error come back through the two
 * singleton consumers to onSuccess and onError, and a play-click statistic is reported. The class
 * also formats counts and builds a cached user-agent string.
 */
package app.pager.playlist.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.eureka.page.play.pagervideo.data.SourceType;
import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.VideoPlayV1;
import com.baidu.kc.network.ua.UserAgentUtils;
import com.baidu.kc.statistics.Statistics;

import app.storage.StringUtils;

import java.util.HashMap;
import java.util.Locale;

public class VideoPlayHelper {
    @Nullable
    public static String userAgent = null;

    @NonNull
    public static String formatCount(long count) {
        // Negative counts show 0, counts under 10000 print as they are, and larger ones use units
        // of ten thousand with one decimal and a W; for example, 12345 becomes 1.2W.
        if (count < 0) {
            return "0";
        } else if (count < 10000) {
            return String.valueOf(count);
        } else {
            return String.format(Locale.CHINA, "%.1f", count / 10000f) + "W";
        }
    }

    @NonNull
    public static String getUserAgent() {
        // Built once and cached in the static field by joining the system agent with the API agent
        // and dropping every Chinese character.
        if (TextUtils.isEmpty(userAgent)) {
            String systemUa = System.getProperty("http.agent");
            String ua = systemUa + UserAgentUtils.getApiUserAgentString();
            StringBuilder stringBuilder = new StringBuilder();
            int len = ua.length();

            for (int i = 0; i < len; i++) {
                char c = ua.charAt(i);
                if (!StringUtils.isChineseChar(c)) {
                    stringBuilder.append(c);
                }
            }

            userAgent = stringBuilder.toString();
        }
        return userAgent;
    }

    public static void startPlay(@NonNull final SourceType sourceType, final int position, final long videoId) {
        // The request runs on a new thread so the caller is not blocked, and the click is reported
        // at once without waiting for it.
        new Thread(new PlayRequestTask(videoId, position)).start();
        reportPlayClick(sourceType);
    }


    //加盐生成md5参数
    public static void requestPlayUrl(final long videoId, final int position) {
        String videoIdParam = String.valueOf(videoId);
        String positionParam = String.valueOf(position);
        String keyParam = signParams(positionParam, videoIdParam);
        HttpHelper.request(HttpHelper.api().videoPlayV1(position, keyParam, videoIdParam), PlayResponseConsumer.INSTANCE, ErrorConsumer.INSTANCE);
    }

    @NonNull
    public static String signParams(@NonNull String positionParam, @NonNull String videoIdParam) {
        // The key is a double MD5, first over id, position and a fixed salt, then over that hash
        // joined with position and id by '^' and '#'; any change to order or separators changes
        // the key.
        return StringUtils.md5(StringUtils.md5(videoIdParam + positionParam + "SIGN_SALT_PLACEHOLDER") + '^' + positionParam + '#' + videoIdParam);
    }

    public static void reportPlayClick(@NonNull SourceType sourceType) {
        HashMap<String, String> map = new HashMap<>();
        // The home source reports 1 and every other source reports 3.
        map.put("source", String.valueOf(sourceType == SourceType.HOME ? 1 : 3));
        Statistics.onClick("video_play", map);
    }

    public static void onError(ApiException throwable) throws Throwable {

    }

    public static void onSuccess(VideoPlayV1 videoPlayV1) throws Throwable {

    }
}
