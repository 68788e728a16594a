package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

/**
 * Opens the bind-phone page again after binding failed.
 */
public class BindPhoneRetryButton extends ButtonEntity {
    public final RiskController controller;
    public final Activity activity;

    public BindPhoneRetryButton(RiskController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "重新绑定";
    }

    @Override
    public ButtonCallback getCallback() {
        return dialog -> {
            dialog.dismiss();
            controller.startBindPhone(activity);
        };
    }
}
