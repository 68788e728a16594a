/*
 * Forwards the dialog's dismiss event to the wrapped listener, if one was given.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * Dismiss event listener of dialog.
 */
public class DismissListenerWrapper implements DialogInterface.OnDismissListener {

    private final ActionSheetDialog.Builder builder;
    private final DialogInterface.OnDismissListener listener;

    public DismissListenerWrapper(ActionSheetDialog.Builder builder, DialogInterface.OnDismissListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The null check lets setOnDismissListener be called with null without failing at dismiss
        // time.
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
