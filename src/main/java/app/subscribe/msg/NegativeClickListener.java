/*
 * Handles the cancel-style button. It sets the dialog's maximum height to -2, then passes the
 * dialog and BUTTON_NEGATIVE to the shared listener, which decides on dismissal.
 */
package app.subscribe.msg;

import android.content.DialogInterface;
import android.view.View;

import app.dialog.SwanAlertDialog;

public class NegativeClickListener implements View.OnClickListener {
    private final SwanAlertDialog dialog;
    private final DialogInterface.OnClickListener listener;

    public NegativeClickListener(SwanAlertDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.setMaxHeight(-2);
        listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
