/*
 * Starts real-name verification through RiskController.doStartRealName with the VerifyButton's
 * controller and activity, and dismisses the dialog only afterward.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class VerifyButtonClick implements ButtonCallback {
    public final VerifyButton button;

    public VerifyButtonClick(VerifyButton button) {
        this.button = button;
    }

    @Override
    public void onButtonClick(Dialog d) {
        RiskController.doStartRealName(this.button.controller, this.button.activity);
        d.dismiss();
    }
}
