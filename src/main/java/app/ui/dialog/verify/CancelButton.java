/*
 * Cancel-labelled dialog button that keeps only the controller, because its handler,
 * CancelButtonClick, reports to the controller's listener and needs no activity.
 */
package app.ui.dialog.verify;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

public class CancelButton extends ButtonEntity {
    public final RiskController controller;

    public CancelButton(RiskController controller) {
        this.controller = controller;
    }

    @Override
    public String getText() {
        return "取消";
    }

    @Override
    public ButtonCallback getCallback() {
        return new CancelButtonClick(this);
    }
}
