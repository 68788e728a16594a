package com.baidu.swan.apps.media.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.log.SwanLog;

/**
 * A mini-app's audio player: plays through its MediaPlayer while it holds the audio focus; when
 * another app takes the focus the player pauses and gives the focus up, unless it was told to play
 * along with others.
 */
public class SwanAppAudioPlayer {
    private static final String TAG = "SwanAppAudioPlayer";

    private final AudioManager audioManager;
    private final AudioEventListener focusListener = new AudioEventListener(this);
    /** Plays along with other apps' audio: focus changes leave it alone. */
    public boolean mixWithOther;
    public MediaPlayer mediaPlayer;

    public SwanAppAudioPlayer(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Hands each focus change of the player to the main thread (AudioFocusRunnable).
     */
    public static class AudioEventListener implements AudioManager.OnAudioFocusChangeListener {
        public final SwanAppAudioPlayer player;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public AudioEventListener(SwanAppAudioPlayer player) {
            this.player = player;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            mainHandler.post(new AudioFocusRunnable(this, focusChange));
        }
    }

    public static boolean isIgnoringFocus(SwanAppAudioPlayer player) {
        return player.mixWithOther;
    }

    public static void onFocusLoss() {
        SwanLog.d(TAG, "audio focus lost");
    }

    public static void pauseOnFocusLoss(SwanAppAudioPlayer player) {
        if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
        }
    }

    public static void releaseFocus(SwanAppAudioPlayer player) {
        player.audioManager.abandonAudioFocus(player.focusListener);
    }
}
