package app.ui.ssl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.HvDialog;

/**
 * Shows a certificate: a view of its fields above the dialog's buttons.
 */
public class CertDialog extends HvDialog {
    public View certificateView;

    public CertDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView(ViewGroup dialog) {
        return certificateView;
    }

    public static class Builder extends HvDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CertDialog createDialog(Context context) {
            return new CertDialog(context);
        }

        public Builder setTitleRes(int resId) {
            setTitleResId(resId);
            return this;
        }

        public Builder setContentView(View view) {
            ((CertDialog) dialog).certificateView = view;
            return this;
        }
    }
}
