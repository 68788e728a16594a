/*
 * Shows a loading dialog with one line of message text. The static factories chain into each
 * other: showLoadingDialog makes a non-cancelable dialog, and that passes a null cancel listener
 * to showLoadingDialogWithListener, which builds, configures and shows the dialog. The message is
 * stored in a field and only copied into the TextView in onCreate. So a setter called after the
 * dialog has been created does not change the text that is shown.
 */
package swan.ui.contextmenu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.baike.R;

/**
 * Provides showing loading dialog
 */
public class LoadingDialog extends Dialog {

    public String message;
    public Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.BdWaitingDialog);
        // The context is kept so that setMessageResource can look up strings.
        this.context = context;
    }

    public static LoadingDialog showLoadingDialog(Context context, CharSequence message) {
        return showCancelableLoadingDialog(context, message, false);
    }

    public static LoadingDialog showCancelableLoadingDialog(Context context, CharSequence message,
                                                            boolean cancelable) {
        return showLoadingDialogWithListener(context, message, cancelable, null);
    }

    public static LoadingDialog showLoadingDialogWithListener(Context context, CharSequence message,
                                                              boolean cancelable, OnCancelListener cancelListener) {
        LoadingDialog dialog = new LoadingDialog(context);
        // The message is set before show so that onCreate, which runs on the first show, finds it.
        dialog.setMessageSequence(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to contain a TextView with id message, or the cast and setText in the
        // next step fail.
        setContentView(R.layout.loading_layout);

        ((TextView) findViewById(R.id.message)).setText(message);
    }

    public void setMessageResource(int resId) {
        // The string is resolved at call time, with the resources of the stored context.
        message = context.getResources().getString(resId);
    }

    public void setMessageText(String text) {
        message = text;
    }

    public void setMessageSequence(CharSequence text) {
        // A null text throws a NullPointerException here.
        message = text.toString();
    }
}
