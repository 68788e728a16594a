/*
 * Handles a click on the cancel button. It closes the dialog first, then calls onCancel and then
 * onFinish(true) on the controller's listener when there is one.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class CancelListener implements ButtonCallback {

    public final CancelAction owner;

    public CancelListener(CancelAction owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        // With no listener, closing the dialog is the only effect of the click.
        if (RiskController.getListener(owner.riskController) != null) {
            RiskController. getListener(owner.riskController).onCancel();
            RiskController. getListener(owner.riskController).onFinish(true);
        }
    }

}
