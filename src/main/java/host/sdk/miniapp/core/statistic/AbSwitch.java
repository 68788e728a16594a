package host.sdk.miniapp.core.statistic;

import app.game.factory.SwanServiceLocator;

/**
 * The host's A/B switch of the landscape device shell: 2 refreshes its foreground view when a
 * launch completes, other values only keep the recommendations cached.
 */
public final class AbSwitch {
    public static final String KEY = "swan_landscape_device_foreground";

    private AbSwitch() {
    }

    public static int getValue() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(KEY, 0);
    }
}
