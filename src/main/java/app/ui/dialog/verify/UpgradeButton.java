package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.session.ActivityLauncher;
import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

/**
 * Answers "this version cannot pay": opens the app's page in the app market to upgrade, and the
 * payment ends as an auth failure.
 */
public class UpgradeButton extends ButtonEntity {
    public final RiskController controller;
    public final Activity activity;

    public UpgradeButton(RiskController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "去升级";
    }

    @Override
    public ButtonCallback getCallback() {
        return dialog -> {
            dialog.dismiss();
            ActivityLauncher.openUrl(activity, "market://details?id=" + activity.getPackageName());
            RiskController.doShowPayAuthFail(controller, activity);
        };
    }
}
