/*
 * Supplies a 去验证 button that keeps the RiskController and the Activity. Its SubmitListener uses
 * both to call doStartAuthActivity when the button is clicked.
 */
package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

/**
 * 去验证事件
 *
 */
public class SubmitAction extends ButtonEntity {

    public final RiskController riskController;
    public final Activity activity;

    public SubmitAction(RiskController riskController, Activity activity) {
        this.riskController = riskController;
        this.activity = activity;
    }

    @Override
    public ButtonCallback getCallback() {
        // A new listener is returned on every call.
        return new SubmitListener(this);
    }

    @Override
    public String getText() {
        return "去验证";
    }
}
