/*
 * Retry handler that closes the dialog and then restarts through RiskController.doStartNormalize,
 * using the controller and activity held by the ErrorRetryButton it was created with.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class ErrorRetryButtonClick implements ButtonCallback {
    public final ErrorRetryButton button;

    public ErrorRetryButtonClick(ErrorRetryButton button) {
        this.button = button;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        RiskController.doStartNormalize(this.button.controller, this.button.activity);
    }
}
