/*
 * Contract for a video player engine. It covers the lifecycle (async prepare, start, pause, stop,
 * reset, release), attaching and detaching a context, and control of clarity, speed, mute and
 * options. It also answers queries for position, buffering, chapters, a captured frame and the
 * render view.
 */
package player.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.ArrayMap;
import android.view.View;

import java.util.List;

public interface VideoPlayer {
    void prepareAsync();

    void setRotation(int degrees);

    void attachContext(Context context);

    void setOptions(ArrayMap<Integer, Integer> options);

    void setListener(PlayerListener listener);

    void postCommand(String command, Runnable action);

    void setMuted(boolean mute);

    boolean hasOption(String option);

    boolean checkOption(String option, int expected);

    boolean checkBoolOption(String option, boolean expected);

    boolean checkFlagOption(String positive, boolean negative, boolean expectedPositive);

    void reset();

    void setClarity(int clarity);

    void detachContext(Context context);

    boolean isReady();

    Bitmap captureFrame();

    boolean isBuffering();

    long getBufferedPosition();

    int getClarity();

    long getCurrentPosition();


    long getDuration();

    boolean isSpeedSupported();

    View getRenderView();

    boolean isPlaying();

    Long[] getChapterTimes();

    List<Integer> getClarityList();

    void refresh();

    void muteOrUnmuteAudio(boolean muted);

    void pause();


    void release();

    /**
     * Takes an int millisecond target while positions are read back as long, so targets past
     * Integer.MAX_VALUE milliseconds (about 24.8 days) cannot be expressed.
     */
    void seekTo(int positionMs);

    void setOption(String key, String value);

    /**
     * Speed is a float: 1.5f plays at 1.5X.
     */
    void setSpeed(float speed);

    void start();

    void stop();
}
