package app.pager.listeners;

import com.baidu.kc.library.bellenex.PagerPlayer;

/**
 * Relays the player's suspend callback: when another player starts, this row's player pauses.
 */
public final class PlayerEventListener implements PagerPlayer.PlaybackSuspendListener {
    public PlayingPagerAdapter.PlayingViewHolder action;

    public PlayerEventListener(final PlayingPagerAdapter.PlayingViewHolder action) {
        this.action = action;
    }

    @Override
    public final void onOtherPlaying() {
        this.action.pause();
    }
}
