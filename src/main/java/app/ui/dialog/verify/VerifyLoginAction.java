/*
 * Supplies a 去验证 button that holds the RiskController and Activity. Unlike the other verify
 * buttons, its click callback is a ValidationRetryListener built around this action.
 */
package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

/**
 * 去验证事件
 *
 */
public class VerifyLoginAction extends ButtonEntity {

    public final RiskController riskController;
    public final Activity activity;
    public VerifyLoginAction(RiskController riskController, Activity activity) {
        this.riskController = riskController;
        this.activity = activity;
    }
    /**
     * A new callback object is returned on every call, and it receives this action, with both
     * fields.
     */
    @Override
    public ButtonCallback getCallback() {
        return new ValidationRetryListener(this);
    }

    @Override
    public String getText() {
        return "去验证";
    }
}
