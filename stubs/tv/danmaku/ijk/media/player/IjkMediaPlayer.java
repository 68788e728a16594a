// Stand-in for ijkplayer-java's IjkMediaPlayer (not served; its ffmpeg engine is native). Options
// are kept as given; playback goes to the system player, which takes the speed (request headers
// are the native engine's and are not passed on); the native log level and the TCP speed counter
// belong to the engine and are not kept.
package tv.danmaku.ijk.media.player;

import android.media.PlaybackParams;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int IJK_LOG_SILENT = 8;

    private final Map<String, Long> options = new HashMap<>();

    public static void native_setLogLevel(int level) {
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public long getOption(int category, String name) {
        Long value = options.get(category + ":" + name);
        return value == null ? 0 : value;
    }

    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        engine.setDataSource(path);
    }

    public void setSpeed(float speed) {
        engine.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public long getTcpSpeed() {
        return 0;
    }
}
