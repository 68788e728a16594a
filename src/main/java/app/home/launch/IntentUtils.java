package app.home.launch;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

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
     * @return whether the context can still show views: a valid Activity, or any other context
     */
    public static boolean isContextValid(Context context) {
        return context instanceof Activity ? isActivityValid((Activity) context) : context != null;
    }

    /**
     * Ties the dialog to the Activity it shows over, so it goes with it.
     */
    public static void attachDialog(Activity activity, Dialog dialog) {
        if (isActivityValid(activity) && dialog != null) {
            dialog.setOwnerActivity(activity);
        }
    }

    /**
     * Starts the Activity the intent names, in a new task when the context is not an Activity.
     *
     * @return whether it was started
     */
    public static boolean startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
