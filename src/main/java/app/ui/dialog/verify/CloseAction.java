/*
 * Builds a dialog button labelled 取消 whose click goes to a CloseListener, which reads the
 * RiskController held in this action.
 */
package app.ui.dialog.verify;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

/**
 * 取消验证 - 取消点击事件
 *
 */
public class CloseAction extends ButtonEntity {

    public final RiskController riskController;

    public CloseAction(RiskController riskController) {
        this.riskController = riskController;
    }

    @Override
    public ButtonCallback getCallback() {
        // A new listener object is made on each call.
        return new CloseListener(this);
    }

    @Override
    public String getText() {
        return "取消";
    }

}
