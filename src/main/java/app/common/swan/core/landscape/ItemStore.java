package app.common.swan.core.landscape;

import android.app.Activity;
import android.view.ViewGroup;

import app.runtime.SwanAppController;

/**
 * Where the landscape device's foreground view stands: the content of the mini-app's activity.
 */
public final class ItemStore {
    private ItemStore() {
    }

    /**
     * @return the running mini-app activity's content view, null when none runs
     */
    public static ViewGroup getContainer() {
        Activity activity = SwanAppController.getInstance().getActivity();
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }
}
