package com.baidu.eureka.page.audioplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.audio.listeners.AudioProgressListener;
import app.audio.listeners.TimeFormat;
import com.baidu.baike.R;
import com.baidu.kc.audio.AudioPlayerManager;

/**
 * A play button, a progress bar and the time of one audio lesson (a local file on the publish
 * page, a URL in the lesson lists). Starting one player stops every other player on screen.
 */
public class AudioPlayerView extends LinearLayout {

    public enum AudioPlayerType {
        LIST, PUBLISH
    }

    public interface OnStopListener {
        void onStop();
    }

    private final AudioMediaPlayer player = new AudioMediaPlayer();
    private ImageView playButton;
    private ProgressBar progressBar;
    private TextView timeText;
    private int duration;
    private int playerId = hashCode();
    private OnStopListener stopListener = this::stop;

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_audio_player_view, this, true);
        playButton = findViewById(R.id.audio_player_btn);
        progressBar = findViewById(R.id.audio_player_progress);
        timeText = findViewById(R.id.audio_player_time);
        player.setOnPlayerStateListener(new PlayerListener(this));
        player.setProgressListener(new AudioProgressListener(this));
        playButton.setOnClickListener(v -> onPlayClick());
    }

    public void setFilePath(String path) {
        stop();
        player.setDataSource(path);
    }

    /** The length in milliseconds, shown until playback starts. */
    public void setDuration(int duration) {
        this.duration = duration;
        progressBar.setMax(Math.max(duration, 1));
        timeText.setText(TimeFormat.formatTime(duration));
    }

    public void setType(AudioPlayerType type) {
        switch (AudioStateSwitchMap.audioPlayerTypeMap[type.ordinal()]) {
            case 1:
                setBackgroundResource(R.drawable.bg_audio_player_list);
                break;
            case 2:
                setBackgroundResource(R.drawable.bg_audio_player_publish);
                break;
            default:
                break;
        }
    }

    /** Registers under id: when another player starts, listener is told to stop this one. */
    public void register(int id, OnStopListener listener) {
        playerId = id;
        stopListener = listener;
    }

    public void stop() {
        player.stop();
        AudioPlayerManager.getInstance().unregister(playerId);
        resetPlayback(this);
    }

    public AudioMediaPlayer.AudioState getState() {
        return player.getAudioState();
    }

    private void onPlayClick() {
        switch (AudioStateSwitchMap.audioStateMap[player.getAudioState().ordinal()]) {
            case 1: // IDLE
            case 6: // STOP
            case 7: // ERROR
                player.prepare();
                break;
            case 3: // PREPARED
            case 8: // COMPLETED
                startPlayback(this);
                break;
            case 4: // PLAY
                player.pause();
                break;
            case 5: // PAUSE
                startPlayback(this);
                break;
            default: // PREPAREING: the tap waits for the player
                break;
        }
    }

    public void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        timeText.setText(TimeFormat.formatTime(progress));
    }

    public static void startPlayback(AudioPlayerView view) {
        AudioPlayerManager manager = AudioPlayerManager.getInstance();
        manager.unregister(view.playerId);
        manager.dispatch(AudioPlayerManager.EVENT_STOP);
        manager.register(view.playerId, event -> {
            if (event == AudioPlayerManager.EVENT_STOP) {
                view.stopListener.onStop();
            }
        });
        view.player.play();
        view.playButton.setImageResource(R.drawable.audio_player_pause_btn);
    }

    public static void resetPlayback(AudioPlayerView view) {
        view.playButton.setImageResource(R.drawable.audio_player_play_btn);
        view.progressBar.setProgress(0);
        view.timeText.setText(TimeFormat.formatTime(view.duration));
    }

    public static ImageView getPlayButton(AudioPlayerView view) {
        return view.playButton;
    }

    public static Context getContext(AudioPlayerView view) {
        return view.getContext();
    }
}
