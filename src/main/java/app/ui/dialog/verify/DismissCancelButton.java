/*
 * Cancel button with the same label as CancelButton; its handler, DismissCancelButtonClick, closes
 * the dialog and notifies the controller's listener, so it keeps only the controller.
 */
package app.ui.dialog.verify;

import app.pay.ui.CommonDialog.ButtonCallback;
import app.pay.ui.CommonDialog.ButtonEntity;

public class DismissCancelButton extends ButtonEntity {
    public final RiskController controller;

    public DismissCancelButton(RiskController controller) {
        this.controller = controller;
    }

    @Override
    public String getText() {
        return "取消";
    }

    @Override
    public ButtonCallback getCallback() {
        return new DismissCancelButtonClick(this);
    }
}
