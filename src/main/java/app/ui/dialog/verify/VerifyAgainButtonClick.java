/*
 * Unlike the handlers here that dismiss first, this one starts validation through
 * RiskController.doStartValidation and only then dismisses the dialog it was given.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class VerifyAgainButtonClick implements ButtonCallback {
    public final VerifyAgainButton button;

    public VerifyAgainButtonClick(VerifyAgainButton button) {
        this.button = button;
    }

    @Override
    public void onButtonClick(Dialog d) {
        RiskController.doStartValidation(this.button.controller, this.button.activity);
        d.dismiss();
    }
}
