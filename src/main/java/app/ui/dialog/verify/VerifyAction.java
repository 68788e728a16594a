/*
 * Supplies a 去验证 button that keeps the RiskController and Activity for its VerifyListener. That
 * listener calls doStartRealName rather than doStartAuthActivity.
 */
package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

/**
 * 去验证事件
 *
 */
public class VerifyAction extends ButtonEntity {

    public final RiskController riskController;
    public final Activity activity;

    public VerifyAction(RiskController riskController, Activity activity) {
        this.riskController = riskController;
        this.activity = activity;
    }

    @Override
    public ButtonCallback getCallback() {
        // A new listener object is created on each call.
        return new VerifyListener(this);
    }

    @Override
    public String getText() {
        return "去验证";
    }
}
