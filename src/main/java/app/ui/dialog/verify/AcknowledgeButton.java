/*
 * Dialog button with a fixed label whose handler, built by getCallback, dismisses the dialog and
 * then passes the stored controller and activity to RiskController.doShowPayAuthFail.
 */
package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

public class AcknowledgeButton extends ButtonEntity {
    public final RiskController controller;
    public final Activity activity;

    public AcknowledgeButton(RiskController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "我知道了";
    }

    @Override
    public ButtonCallback getCallback() {
        // Each call builds a new handler that reads the controller and activity from this button
        // when the click happens.
        return new AcknowledgeButtonClick(this);
    }
}
