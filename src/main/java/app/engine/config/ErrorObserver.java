package app.engine.config;

import app.game.factory.SwanServiceLocator;

/**
 * How the engine answers a launch whose packages cannot run: by the server's switch, the app is
 * opened in web mode instead.
 */
public final class ErrorObserver {

    public static final String SWITCH_WEB_MODE_ON_ERROR = "swan_web_mode_on_error";

    private ErrorObserver() {
    }

    public static final class ItemHandler {

        private ItemHandler() {
        }

        public static boolean isEnabled() {
            return SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_WEB_MODE_ON_ERROR, false);
        }
    }
}
