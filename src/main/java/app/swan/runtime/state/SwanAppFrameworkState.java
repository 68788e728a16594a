package app.swan.runtime.state;

import app.runtime.SwanAppController;

/**
 * State of the mini-app framework in this process.
 */
public final class SwanAppFrameworkState {

    private SwanAppFrameworkState() {
    }

    /**
     * @return whether an app occupies the runtime
     */
    public static boolean isRunning() {
        return SwanAppController.getInstance().getApp().isAvailable();
    }

    /**
     * @return whether the running app is shown by an Activity
     */
    public static boolean isReady() {
        return SwanAppController.getInstance().isActive();
    }
}
