package app.home.launch;

import app.game.factory.SwanServiceLocator;

/**
 * Switches of the mini-app host about closing an app.
 */
public final class NetworkUtils2 {
    public static final String SWITCH_CLOSE_BY_DEVELOPER = "swan_close_app_by_developer";

    private NetworkUtils2() {
    }

    /**
     * @return whether an app's own close handler may hold its close back (host switch)
     */
    public static boolean isSupportCloseAppByDeveloper() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_CLOSE_BY_DEVELOPER, false);
    }

    /**
     * @return whether the device is online
     */
    public static boolean isAvailable() {
        return com.baidu.kc.tools.utils.NetworkUtils.isNetworkAvailable(SwanServiceLocator.getAppContext());
    }
}
