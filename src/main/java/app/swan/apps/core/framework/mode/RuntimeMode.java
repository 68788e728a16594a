package app.swan.apps.core.framework.mode;

import app.game.factory.SwanServiceLocator;

/**
 * How the host runs mini-app pages: the light-frame runtime may be switched off by the host's
 * switch "swan_lite_runtime_disable".
 */
public final class RuntimeMode {
    public static final String SWITCH_DISABLE = "swan_lite_runtime_disable";

    private static final RuntimeMode INSTANCE = new RuntimeMode();

    private RuntimeMode() {
    }

    public static RuntimeMode getInstance() {
        return INSTANCE;
    }

    public boolean isDisabled() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_DISABLE, false);
    }
}
