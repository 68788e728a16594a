package app.ui.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The host's loading dialog for a mini-app: a turning progress bar that the user cannot cancel.
 */
public class ContextView extends ProgressDialog {

    public ContextView(Context context) {
        super(context);
        setIndeterminate(true);
        setCancelable(false);
    }
}
