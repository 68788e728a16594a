/*
 * Button that leads into verification: its handler, VerifyButtonClick, calls
 * RiskController.doStartRealName with the stored controller and activity and then dismisses the
 * dialog.
 */
package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

public class VerifyButton extends ButtonEntity {
    public final RiskController controller;
    public final Activity activity;

    public VerifyButton(RiskController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "去验证";
    }

    @Override
    public ButtonCallback getCallback() {
        // A fresh handler is built per call and reads this button's fields at click time.
        return new VerifyButtonClick(this);
    }
}
