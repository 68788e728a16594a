/*
 * On a click, calls RiskController.doStartAuthActivity with the held Activity and the controller's
 * current params, then dismisses the dialog.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class SubmitListener implements ButtonCallback {

    public final SubmitAction owner;

    public SubmitListener(SubmitAction owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        // The dialog stays open until this call returns.
        RiskController.doStartAuthActivity(owner.riskController, owner.activity, RiskController.getParams(owner.riskController));
        // 手动关闭 Dialog
        dialog.dismiss();
    }
}
