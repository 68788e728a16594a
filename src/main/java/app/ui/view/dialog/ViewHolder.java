package app.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The host's default dialog for a mini-app: a plain dialog that the caller fills with its own
 * content view.
 */
public class ViewHolder extends Dialog {

    public ViewHolder(Context context) {
        super(context);
    }
}
