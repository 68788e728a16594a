/*
 * Button with the same label and outcome as AcknowledgeButton: its handler, GotItButtonClick,
 * dismisses the dialog and routes to RiskController.doShowPayAuthFail with the stored controller
 * and activity.
 */
package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

public class GotItButton extends ButtonEntity {
    public final RiskController controller;
    public final Activity activity;

    public GotItButton(RiskController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "我知道了";
    }

    @Override
    public ButtonCallback getCallback() {
        // A new handler is created for each request and reads this button's fields when clicked.
        return new GotItButtonClick(this);
    }
}
