package app.game.ad.util;

import app.game.factory.SwanServiceLocator;

/**
 * The host's switches of the game ads.
 */
public final class AdSwitchUtils {
    public static final String KEY_VIDEO_CLICKABLE = "swangame_ad_video_clickable";

    private AdSwitchUtils() {
    }

    /** Whether a tap on the playing reward video opens the ad (off unless the host turns it on). */
    public static boolean isVideoClickable() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(KEY_VIDEO_CLICKABLE, 0) == 1;
    }
}
