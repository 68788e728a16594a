package app.webmode.config;

import app.runtime.SwanAppController;

/**
 * The page the web mode of the running app opens: the launch page of the app.
 */
public final class WebModeUrlProvider {

    private WebModeUrlProvider() {
    }

    public static String getUrl() {
        return SwanAppController.getInstance().getApp().getLaunchInfo().getLaunchPage();
    }
}
