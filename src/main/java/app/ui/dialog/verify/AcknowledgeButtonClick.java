/*
 * Click handler for AcknowledgeButton that closes the dialog first, then routes to
 * RiskController.doShowPayAuthFail with the button's controller and activity.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class AcknowledgeButtonClick implements ButtonCallback {
    public final AcknowledgeButton button;

    public AcknowledgeButtonClick(AcknowledgeButton button) {
        this.button = button;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        RiskController.doShowPayAuthFail(this.button.controller, this.button.activity);
    }
}
