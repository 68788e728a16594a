package com.baidu.eureka.page.audioplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.audio.listeners.AudioCompletionListener;
import app.audio.listeners.AudioErrorListener;
import app.audio.listeners.AudioPreparedListener;

/**
 * Plays one audio file or URL through android.media.MediaPlayer. It keeps its own AudioState,
 * tells its state listener of prepared, paused, completed and error, and reports its progress
 * every 100 ms while playing. Given to a lifecycle, it pauses with it and releases on destroy.
 */
public class AudioMediaPlayer implements LifecycleObserver {
    private static final long PROGRESS_INTERVAL = 100;

    public enum AudioState {
        IDLE, PREPAREING, PREPARED, PLAY, PAUSE, STOP, ERROR, COMPLETED
    }

    public interface OnPlayerStateListener {
        void onPrepared();

        void onCompletion();

        void onPaused();

        void onError();
    }

    public interface ProgressListener {
        void onProgress(int position);
    }

    private MediaPlayer player;
    private String dataSource;
    private AudioState audioState = AudioState.IDLE;
    private OnPlayerStateListener stateListener;
    private ProgressListener progressListener;
    /** The position at the last report. */
    private int reportedPosition;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (audioState == AudioState.PLAY && player != null) {
                // The progress is the position reached at the last report: it stays behind
                // getCurrentPosition() while the audio plays on, and reaches it once playback
                // stands still at the end.
                int progress = reportedPosition;
                reportedPosition = player.getCurrentPosition();
                if (progressListener != null) {
                    progressListener.onProgress(progress);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSource() {
        return dataSource;
    }

    public AudioState getAudioState() {
        return audioState;
    }

    public boolean isPlaying() {
        return audioState == AudioState.PLAY;
    }

    public int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        stateListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    /** Loads the data source anew; playback starts when the caller is told it is prepared. */
    public void prepare() {
        if (TextUtils.isEmpty(dataSource)) {
            return;
        }
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new AudioPreparedListener(this));
        player.setOnCompletionListener(new AudioCompletionListener(this));
        player.setOnErrorListener(new AudioErrorListener(this));
        try {
            player.setDataSource(dataSource);
            audioState = AudioState.PREPAREING;
            player.prepareAsync();
        } catch (Exception e) {
            onPlayerError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void play() {
        if (player != null && (audioState == AudioState.PREPARED || audioState == AudioState.PAUSE
                || audioState == AudioState.COMPLETED)) {
            player.start();
            audioState = AudioState.PLAY;
            reportedPosition = player.getCurrentPosition();
            handler.removeCallbacks(progressTask);
            handler.postDelayed(progressTask, PROGRESS_INTERVAL);
        }
    }

    public void resume() {
        if (audioState == AudioState.PAUSE) {
            play();
        }
    }

    public void pause() {
        if (audioState == AudioState.PLAY) {
            player.pause();
            audioState = AudioState.PAUSE;
            handler.removeCallbacks(progressTask);
            if (stateListener != null) {
                stateListener.onPaused();
            }
        }
    }

    public void seekTo(int position) {
        if (player != null && audioState != AudioState.PREPAREING && audioState != AudioState.ERROR
                && audioState != AudioState.STOP) {
            player.seekTo(position);
        }
    }

    public void stop() {
        release();
        if (audioState != AudioState.IDLE) {
            audioState = AudioState.STOP;
        }
    }

    private void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void onPlayerPrepared(MediaPlayer mediaPlayer) {
        audioState = AudioState.PREPARED;
        if (stateListener != null) {
            stateListener.onPrepared();
        }
    }

    public void onPlayerCompletion(MediaPlayer mediaPlayer) {
        audioState = AudioState.COMPLETED;
        handler.removeCallbacks(progressTask);
        if (stateListener != null) {
            stateListener.onCompletion();
        }
    }

    public boolean onPlayerError(MediaPlayer mediaPlayer, int what, int extra) {
        release();
        audioState = AudioState.ERROR;
        if (stateListener != null) {
            stateListener.onError();
        }
        return true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onHostPause() {
        pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        stop();
    }
}
