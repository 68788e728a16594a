/*
 * Dismisses the dialog, then reports to the controller's listener by calling onCancel and then
 * onFinish(true).
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class CancelButtonClick implements ButtonCallback {
    public final CancelButton button;

    public CancelButtonClick(CancelButton button) {
        this.button = button;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        // With no listener the click only closes the dialog, and nothing is reported.
        if (RiskController.getListener(this.button.controller) != null) {
            RiskController.getListener(this.button.controller).onCancel();
            RiskController.getListener(this.button.controller).onFinish(true);
        }
    }
}
