/*
 * Dismisses the dialog first, then hands the ReloginButton's controller and activity to
 * RiskController.doStartLogin, keeping no state beyond that button.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class ReloginButtonClick implements ButtonCallback {
    public final ReloginButton button;

    public ReloginButtonClick(ReloginButton button) {
        this.button = button;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        RiskController.doStartLogin(this.button.controller, this.button.activity);
    }
}
