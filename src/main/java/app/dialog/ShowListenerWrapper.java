/*
 * Forwards the dialog's show event to the wrapped listener, and does nothing when that listener is
 * null.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * Show event listener of dialog
 */
public class ShowListenerWrapper implements DialogInterface.OnShowListener {

    private final ActionSheetDialog.Builder builder;
    private final DialogInterface.OnShowListener listener;

    public ShowListenerWrapper(ActionSheetDialog.Builder builder, DialogInterface.OnShowListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (listener != null) {
            listener.onShow(dialog);
        }
    }
}
