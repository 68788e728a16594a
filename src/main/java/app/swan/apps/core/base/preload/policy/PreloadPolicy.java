package app.swan.apps.core.base.preload.policy;

import app.game.factory.SwanServiceLocator;

/**
 * Which parts of the swan runtime are preloaded ahead of a launch: the master (the JS core) and the
 * slave (the page's web view). Both are on unless the host's switch config turns them off.
 */
public final class PreloadPolicy {
    public static final String MAIN_PRELOAD_SWITCH = "swan_main_preload";
    public static final String SLAVE_PRELOAD_SWITCH = "swan_slave_preload";

    private PreloadPolicy() {
    }

    public static boolean isMainPreloadEnabled() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(MAIN_PRELOAD_SWITCH, true);
    }

    public static boolean isSlavePreloadEnabled() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(SLAVE_PRELOAD_SWITCH, true);
    }
}
