package swan.app.core.runtime.env.state;

import app.runtime.SwanAppController;

/**
 * Whether the mini-app runtime of this process runs an app.
 */
public final class RuntimeStatus {

    private RuntimeStatus() {
    }

    public static boolean isEnabled() {
        return SwanAppController.getInstance().isEnabled();
    }
}
