/*
 * On a click, calls RiskController.doStartRealName with the stored Activity and then closes the
 * dialog. No params are read or passed.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class VerifyListener implements ButtonCallback {

    public final VerifyAction owner;

    public VerifyListener(VerifyAction owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        RiskController.doStartRealName(owner.riskController, owner.activity);
        dialog.dismiss();
    }
}
