/*
 * Dialog button whose handler closes the dialog and then starts login through
 * RiskController.doStartLogin, so it stores both the controller and the activity that call needs.
 */
package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

public class ReloginButton extends ButtonEntity {
    public final RiskController controller;
    public final Activity activity;

    public ReloginButton(RiskController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "重新登录";
    }

    @Override
    public ButtonCallback getCallback() {
        // Each call returns a fresh handler bound to this button.
        return new ReloginButtonClick(this);
    }
}
