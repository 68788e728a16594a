/*
 * Forwards a dialog's dismissal to UpdateHelper.onDialogDismiss, passing the dismissed dialog
 * along.
 */
package app.update;

import android.content.DialogInterface;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {
    public UpdateHelper helper;

    public UpdateDismissListener(final UpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        helper.onDialogDismiss(dialog);
    }
}
