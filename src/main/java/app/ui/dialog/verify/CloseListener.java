/*
 * Closes the dialog on a click. Then, only if the RiskController yields a listener, it calls
 * onCancel and then onFinish(true) on it.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class CloseListener implements ButtonCallback {

    public final CloseAction owner;

    public CloseListener(CloseAction owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        // Each of the three calls fetches the listener again from the controller.
        if (RiskController.getListener(owner.riskController) != null) {
            RiskController.getListener(owner.riskController).onCancel();
            RiskController.getListener(owner.riskController).onFinish(true);
        }
    }

}
