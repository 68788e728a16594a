/*
 * Wraps a player so that PagerPlayer.showLoadingFor can be posted and run later as a Runnable.
 */
package app.player;

import com.baidu.kc.library.bellenex.PagerPlayer;

/**
 * Runs {@link PagerPlayer#showLoadingFor(PagerPlayer)} for the given player.
 */
public final class PlayerTask implements Runnable {

    public PagerPlayer player;

    public PlayerTask(PagerPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        PagerPlayer.showLoadingFor(player);
    }
}
