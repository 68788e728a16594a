/*
 * On a click, calls RiskController.doStartAuthActivity with the held Activity and the controller's
 * params, then closes the dialog itself.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class ConfirmListener implements ButtonCallback {

    public final ConfirmAction owner;

    public ConfirmListener(ConfirmAction owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        // The params are read from the controller at click time, not when the button was built.
        RiskController.doStartAuthActivity(owner.riskController, owner.activity, RiskController.getParams(owner.riskController));
        // 手动关闭 Dialog
        dialog.dismiss();
    }

}
