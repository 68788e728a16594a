/*
 * Follows the same steps as CancelButtonClick: it dismisses first, then calls onCancel and
 * onFinish(true) only when RiskController.getListener returns a listener.
 */
package app.ui.dialog.verify;

import android.app.Dialog;

import app.pay.ui.CommonDialog.ButtonCallback;

public class DismissCancelButtonClick implements ButtonCallback {
    public final DismissCancelButton button;

    public DismissCancelButtonClick(DismissCancelButton button) {
        this.button = button;

    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        if (RiskController.getListener(this.button.controller) != null) {
            // onFinish always receives true on this cancel path, and it is called after onCancel.
            RiskController.getListener(this.button.controller).onCancel();
            RiskController.getListener(this.button.controller).onFinish(true);
        }
    }
}
