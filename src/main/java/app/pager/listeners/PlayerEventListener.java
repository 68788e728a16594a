package app.pager.listeners;

import com.baidu.kc.library.bellenex.PagerPlayer;

/**
 * Relays the player's suspend callback; a null action throws when onOtherPlaying fires.
 */
public final class PlayerEventListener implements PagerPlayer.PlaybackSuspendListener {
    public ErrorObserver.ActionHandler action;

    public PlayerEventListener(final ErrorObserver.ActionHandler action) {
        this.action = action;
    }

    @Override
    public final void onOtherPlaying() {
        this.action.onOtherPlaying();
    }
}
