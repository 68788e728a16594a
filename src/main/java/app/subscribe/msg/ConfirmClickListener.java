/*
 * Passes a dialog button press to a SubscribeConfirmCallback along with the shared selection list.
 * The callback's boolean result decides whether the stored dialog is dismissed.
 */
package app.subscribe.msg;

import android.content.DialogInterface;

import app.dialog.SwanAlertDialog;

import java.util.List;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final SwanAlertDialog dialog;
    private final SubscribeMsgDialog.SubscribeConfirmCallback callback;
    private final List items;

    public ConfirmClickListener(SubscribeMsgDialog.SubscribeConfirmCallback callback, List items, SwanAlertDialog dialog) {
        this.callback = callback;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback.onConfirm(dialog, which, items)) {
            this.dialog.dismiss();
        }
    }
}
