package app.game.ad.config;

import app.game.factory.SwanServiceLocator;

/**
 * The host's settings of the game's banner ad: whether it has a close button and how long it
 * shows before it hides itself.
 */
public final class AdConfig {
    public static final String KEY_SHOW_CLOSE = "swangame_ad_banner_show_close";
    public static final String KEY_HIDE_DELAY = "swangame_ad_banner_hide_delay";
    /** Shown 30 s unless the host says otherwise. */
    public static final long DEFAULT_HIDE_DELAY = 30_000L;

    private static final AdConfig INSTANCE = new AdConfig();

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isShowClose() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(KEY_SHOW_CLOSE, true);
    }

    /**
     * @return milliseconds
     */
    public long getHideDelay() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(KEY_HIDE_DELAY, DEFAULT_HIDE_DELAY);
    }
}
