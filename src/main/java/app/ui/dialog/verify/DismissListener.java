/*
 * Click handler that closes the dialog first. Then, if the controller's listener exists, it calls
 * onCancel and then onFinish(true) on it.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class DismissListener implements ButtonCallback {

    public final DismissAction owner;

    public DismissListener(DismissAction owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        // A null listener means nothing is reported; only the dismissal happens.
        if (RiskController.getListener(owner.riskController) != null) {
            RiskController.getListener(owner.riskController).onCancel();
            RiskController.getListener(owner.riskController).onFinish(true);
        }
    }

}
