/*
 * Runs one audio focus change for the player held by the given listener. It does nothing if that
 * player is set to ignore focus. Both a permanent and a transient focus loss call onFocusLoss,
 * then pauseOnFocusLoss, then releaseFocus, in that order. Any other change, such as a gain or
 * AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, falls through with no effect.
 */
package com.baidu.swan.apps.media.audio;

import android.media.AudioManager;

/**
 * Handles an audio focus change for the player owned by the given listener.
 */
public class AudioFocusRunnable implements Runnable {
    private final int focusChange;
    private final SwanAppAudioPlayer.AudioEventListener listener;

    public AudioFocusRunnable(SwanAppAudioPlayer.AudioEventListener listener, int focusChange) {
        this.listener = listener;
        this.focusChange = focusChange;
    }

    @Override
    public void run() {
        // The ignore check runs before the switch, so no focus change touches a player that
        // ignores focus.
        if (SwanAppAudioPlayer.isIgnoringFocus(listener.player)) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                SwanAppAudioPlayer.onFocusLoss();
                SwanAppAudioPlayer.pauseOnFocusLoss(listener.player);
                SwanAppAudioPlayer.releaseFocus(listener.player);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                SwanAppAudioPlayer.onFocusLoss();
                SwanAppAudioPlayer.pauseOnFocusLoss(listener.player);
                SwanAppAudioPlayer.releaseFocus(listener.player);
                break;
            default:
                break;
        }
    }
}
