package app.ui.view.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The host's progress dialog for a mini-app: a title and a message over a progress bar, which
 * turns without a value when it is indeterminate.
 */
public class OptionsDialog extends ProgressDialog {

    public OptionsDialog(Activity activity, String title, String message, boolean isIndeterminate) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setIndeterminate(isIndeterminate);
    }

    public OptionsDialog(Activity activity, String title, String message, boolean isIndeterminate,
                         boolean cancelable) {
        this(activity, title, message, isIndeterminate);
        setCancelable(cancelable);
    }
}
