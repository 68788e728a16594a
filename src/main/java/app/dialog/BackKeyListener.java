/*
 * Turns each back-key press on the dialog into a call of the given click listener, passing the
 * builder's check box state as CHECKED or UNCHECKED.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key event listener
 */
public class BackKeyListener implements DialogInterface.OnKeyListener {
    private final ActionSheetDialog.Builder builder;
    private final DialogInterface.OnClickListener listener;

    public BackKeyListener(ActionSheetDialog.Builder builder, DialogInterface.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_UP with zero repeat count passes, so the down event and auto-repeats fall
        // through. The event is consumed only when a listener exists; returning false leaves the
        // dialog's default key handling in place.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (listener != null) {
                listener.onClick(dialog, ActionSheetDialog.Builder.isNotTipsChecked(builder));
                return true;
            }
        }
        return false;
    }
}
