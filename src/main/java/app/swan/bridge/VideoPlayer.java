/*
 * Declares a video player that is set up with a MediaConfig, attached to a FrameLayout and driven
 * through start, pause, seek, stop and release. It reports each lifecycle step through a separate
 * single-method listener that receives the player. setup returns a VideoPlayer, so calls can be
 * chained. State strings map to @PlayerState ints through parseState.
 */
package app.swan.bridge;

import android.content.Context;
import android.media.AudioManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.swan.core.main.video.model.MediaConfig;

/**
 * 视频播放器接口。
 * The video player interface.
 */
public interface VideoPlayer {

    /**
     * Marks int values that are player states, as returned by parseState; the annotation declares
     * no members.
     */
    @interface PlayerState {
    }

    VideoPlayer setup(Context context, @NonNull MediaConfig data);

    void attachView(FrameLayout data);

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    void start();

    void pause();

    void stop();

    void resume();

    void release();

    void reset();

    void seekTo(int data);

    void setDataSource(MediaConfig data);

    void setAudioFocusListener(AudioManager.OnAudioFocusChangeListener listener);

    void setPreparedListener(OnPreparedListener listener);

    void setStartListener(OnStartListener listener);

    void setInfoListener(OnInfoListener listener);

    void setErrorListener(OnErrorListener listener);

    void setSeekListener(OnSeekListener listener);

    void setCompletionListener(OnCompletionListener listener);

    void prepare();

    boolean onBackPressed();

    boolean isEnd();

    void close();

    /**
     * Sets a data source and a looping flag in one call, beside the separate setDataSource and
     * setLooping.
     */
    void setDataSourceLooping(MediaConfig data, boolean isLooping);

    void setPoster(MediaConfig data);

    void setCover(MediaConfig data);

    @PlayerState
    int parseState(String data);

    void setPath(String cmd);

    void setLooping(boolean isLooping);

    /**
     * Takes an extra int oldState besides the mute flag, unlike setMute.
     */
    void setMuteState(boolean muted, int oldState);

    void setMute(boolean muted);

    interface OnPreparedListener {
        void onPrepared(VideoPlayer player);
    }

    interface OnStartListener {
        void onStart(VideoPlayer player);
    }

    interface OnSeekListener {
        void onSeekComplete(VideoPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(VideoPlayer player);
    }

    interface OnInfoListener {
        /**
         * The only listener that returns a value; it receives the int codes what and extra.
         */
        boolean onInfo(VideoPlayer player, int what, int extra);
    }

    interface OnErrorListener {
        void onError(VideoPlayer player);
    }
}
