package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.session.ActivityLauncher;
import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

/**
 * Offered beside UpgradeButton when the server gave a help page: opens it, and the payment ends as an
 * auth failure.
 */
public class CancelUpgradeButton extends ButtonEntity {
    public final RiskController controller;
    public final Activity activity;

    public CancelUpgradeButton(RiskController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "查看详情";
    }

    @Override
    public ButtonCallback getCallback() {
        return dialog -> {
            dialog.dismiss();
            ActivityLauncher.openUrl(activity, controller.answerUrl);
            RiskController.doShowPayAuthFail(controller, activity);
        };
    }
}
