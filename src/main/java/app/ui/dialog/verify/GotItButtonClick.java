/*
 * Closes the dialog before calling RiskController.doShowPayAuthFail with the button's controller
 * and activity, matching AcknowledgeButtonClick step for step.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class GotItButtonClick implements ButtonCallback {
    public final GotItButton button;

    public GotItButtonClick(GotItButton button) {
        this.button = button;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        RiskController.doShowPayAuthFail(this.button.controller, this.button.activity);
    }
}
