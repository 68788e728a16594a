/*
 * Restarts the picture validation when its button is clicked: calls startValidation with the
 * controller and activity held by the given VerifyLoginAction, then dismisses the dialog.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class ValidationRetryListener implements ButtonCallback {

    private final VerifyLoginAction verifyLoginAction;

    public ValidationRetryListener(VerifyLoginAction verifyLoginAction) {
        this.verifyLoginAction = verifyLoginAction;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        verifyLoginAction.riskController.startValidation(verifyLoginAction.activity);
        dialog.dismiss();
    }
}
