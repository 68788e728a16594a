/*
 * Supplies the 去验证 button for a CommonDialog. It keeps the RiskController and the Activity so that
 * its ConfirmListener can start the next step from that Activity when clicked.
 */
package app.ui.dialog.verify;

import android.app.Activity;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

/**
 * 去验证事件
 *
 */
public class ConfirmAction extends ButtonEntity {

    public final RiskController riskController;
    public final Activity activity;

    public ConfirmAction(RiskController riskController, Activity activity) {
        this.riskController = riskController;
        this.activity = activity;
    }

    @Override
    public ButtonCallback getCallback() {
        return new ConfirmListener(this);
    }

    @Override
    public String getText() {
        return "去验证";
    }

}
