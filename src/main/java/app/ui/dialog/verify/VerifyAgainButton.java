/*
 * Button offering another verification attempt; its handler, VerifyAgainButtonClick, calls
 * RiskController.doStartValidation with the stored controller and activity and then closes the
 * dialog.
 */
package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

public class VerifyAgainButton extends ButtonEntity {
    public final RiskController controller;
    public final Activity activity;

    public VerifyAgainButton(RiskController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "再次验证";
    }

    @Override
    public ButtonCallback getCallback() {
        // Each call returns a new handler that reads this button's fields when clicked.
        return new VerifyAgainButtonClick(this);
    }
}
