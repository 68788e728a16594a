/*
 * Handles the confirm button. It sets the dialog's maximum height to -1, then passes the dialog
 * and BUTTON_POSITIVE to the shared listener, whose callback result controls dismissal.
 */
package app.subscribe.msg;

import android.content.DialogInterface;
import android.view.View;

import app.dialog.SwanAlertDialog;

public class PositiveClickListener implements View.OnClickListener {
    private final SwanAlertDialog dialog;
    private final DialogInterface.OnClickListener listener;

    public PositiveClickListener(SwanAlertDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.setMaxHeight(-1);
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
