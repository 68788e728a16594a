package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

/**
 * Runs the account normalization again after it failed.
 */
public class ErrorRetryButton extends ButtonEntity {
    public final RiskController controller;
    public final Activity activity;

    public ErrorRetryButton(RiskController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public String getText() {
        return "重试";
    }

    @Override
    public ButtonCallback getCallback() {
        return new ErrorRetryButtonClick(this);
    }
}
