/*
 * Closes the dialog on a click. Then, only when the RiskController returns a listener, it calls
 * onCancel followed by onFinish(true).
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class SkipListener implements ButtonCallback {

    public final SkipAction owner;

    public SkipListener(SkipAction owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        // Each call below fetches the listener from the controller again.
        if (RiskController.getListener(owner.riskController) != null) {
            RiskController.getListener(owner.riskController).onCancel();
            RiskController.getListener(owner.riskController).onFinish(true);
        }
    }

}
