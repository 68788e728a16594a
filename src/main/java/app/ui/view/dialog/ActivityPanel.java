package app.ui.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The host's dialog for a mini-app page: a title and a message, with a cancel item when the
 * caller asks for one.
 */
public class ActivityPanel extends AlertDialog {

    public ActivityPanel(Activity activity, boolean haveCancelItem, String title, String message) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setCancelable(haveCancelItem);
        if (haveCancelItem) {
            setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel),
                    (dialog, which) -> dialog.cancel());
        }
    }
}
