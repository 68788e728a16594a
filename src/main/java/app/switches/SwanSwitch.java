package app.switches;

import app.game.factory.SwanServiceLocator;

/**
 * The switch that lets a launch whose runtime never got ready report the failure through the
 * forbidden page and the startup statistics ("swan_retry_failure_report", on unless the host's switch
 * config turns it off).
 */
public final class SwanSwitch {
    public static final String KEY = "swan_retry_failure_report";
    private static final SwanSwitch INSTANCE = new SwanSwitch();

    private SwanSwitch() {
    }

    public static SwanSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(KEY, true);
    }
}
