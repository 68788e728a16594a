package app.ui.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The host's alert dialog for a mini-app: the message with one button that closes it.
 */
public class AccountHelper extends AlertDialog {

    public AccountHelper(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (dialog, which) -> dialog.dismiss());
    }
}
