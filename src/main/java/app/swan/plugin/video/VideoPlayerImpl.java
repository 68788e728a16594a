package app.swan.plugin.video;

import android.content.Context;
import android.media.AudioManager;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import app.swan.bridge.VideoPlayer;
import app.swan.core.main.video.model.MediaConfig;

/**
 * The host's own VideoPlayer: this host adds nothing of its own to it, so each call answers plainly.
 */
public class VideoPlayerImpl implements VideoPlayer {
    @Override
    public VideoPlayer setup(Context context, @NonNull MediaConfig data) {
        return null;
    }

    @Override
    public void attachView(FrameLayout data) {
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void seekTo(int data) {
    }

    @Override
    public void setDataSource(MediaConfig data) {
    }

    @Override
    public void setAudioFocusListener(AudioManager.OnAudioFocusChangeListener listener) {
    }

    @Override
    public void setPreparedListener(OnPreparedListener listener) {
    }

    @Override
    public void setStartListener(OnStartListener listener) {
    }

    @Override
    public void setInfoListener(OnInfoListener listener) {
    }

    @Override
    public void setErrorListener(OnErrorListener listener) {
    }

    @Override
    public void setSeekListener(OnSeekListener listener) {
    }

    @Override
    public void setCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void prepare() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isEnd() {
        return false;
    }

    @Override
    public void close() {
    }

    @Override
    public void setDataSourceLooping(MediaConfig data, boolean isLooping) {
    }

    @Override
    public void setPoster(MediaConfig data) {
    }

    @Override
    public void setCover(MediaConfig data) {
    }

    @Override
    public int parseState(String data) {
        return 0;
    }

    @Override
    public void setPath(String cmd) {
    }

    @Override
    public void setLooping(boolean isLooping) {
    }

    @Override
    public void setMuteState(boolean muted, int oldState) {
    }

    @Override
    public void setMute(boolean muted) {
    }
}
