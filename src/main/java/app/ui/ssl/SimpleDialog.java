package app.ui.ssl;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.AppResources;
import app.dialog.SwanAlertDialog;

/**
 * Asks for the user name and password a site wants (HTTP authentication).
 */
public class SimpleDialog {

    public interface SuccessCallback {
        void onSuccess(String title, String url, String username, String password);
    }

    public interface CancelCallback {
        void onCancel();
    }

    private final SwanAlertDialog.Builder builder;
    private final String title;
    private final String url;
    private final EditText username;
    private final EditText password;
    private SuccessCallback successCallback;
    private CancelCallback cancelCallback;

    public SimpleDialog(Context context, String url, String host) {
        this.url = url;
        this.title = context.getString(AppResources.Strings.aiapps_http_auth_title, host);
        username = new EditText(context);
        username.setHint(AppResources.Strings.aiapps_http_auth_username);
        username.setSingleLine();
        password = new EditText(context);
        password.setHint(AppResources.Strings.aiapps_http_auth_password);
        password.setSingleLine();
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(username);
        fields.addView(password);
        builder = new SwanAlertDialog.Builder(context)
                .setTitle(title)
                .setCustomView(fields)
                .setPositiveButton(AppResources.CommonStrings.aiapps_confirm, new ConfirmListener(this))
                .setNegativeButton(AppResources.CommonStrings.aiapps_cancel, new CancelListener(this))
                .setOnCancelListener(new CancelListener(this));
    }

    public void setSuccessCallback(SuccessCallback callback) {
        successCallback = callback;
    }

    public void setCancelCallback(CancelCallback callback) {
        cancelCallback = callback;
    }

    public void show() {
        builder.create();
    }

    private static class ConfirmListener implements DialogInterface.OnClickListener {
        private final SimpleDialog owner;

        ConfirmListener(SimpleDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (owner.successCallback != null) {
                owner.successCallback.onSuccess(owner.title, owner.url, owner.username.getText().toString(),
                        owner.password.getText().toString());
            }
        }
    }

    private static class CancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        private final SimpleDialog owner;

        CancelListener(SimpleDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            onCancel(dialog);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (owner.cancelCallback != null) {
                owner.cancelCallback.onCancel();
            }
        }
    }
}
