package app.home.launch;

import android.app.Activity;
import android.app.Dialog;

/**
 * Checks on the Activities dialogs are shown in.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * @return whether the Activity is there and neither finishing nor destroyed
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Ties the dialog to the Activity it shows over, so it goes with it.
     */
    public static void attachDialog(Activity activity, Dialog dialog) {
        if (isActivityValid(activity) && dialog != null) {
            dialog.setOwnerActivity(activity);
        }
    }
}
