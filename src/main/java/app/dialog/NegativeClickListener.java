/*
 * Relays a click on the negative button to a DialogInterface click callback, passing the builder's
 * dialog and CHECKED or UNCHECKED from the check box.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Negative button click listener.
 */
public class NegativeClickListener implements View.OnClickListener {
    private final ActionSheetDialog.Builder builder;
    private final DialogInterface.OnClickListener listener;

    public NegativeClickListener(ActionSheetDialog.Builder builder, DialogInterface.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The dialog is read from the builder at click time, not when this listener was made;
            // a null callback makes clicks do nothing.
            listener.onClick(builder.dialog, ActionSheetDialog.Builder.isNotTipsChecked(builder));
        }
    }
}
