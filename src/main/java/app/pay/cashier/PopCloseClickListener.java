/*
 * Closes the failure popup when its button is tapped, but only if the popup exists and is showing;
 * the popup's dismiss listener then delivers the failure result.
 */
package app.pay.cashier;

import android.view.View;

public class PopCloseClickListener implements View.OnClickListener {
    public final PayResultController controller;

    public PopCloseClickListener(PayResultController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (PayResultController.getFailurePopup(controller) != null && PayResultController.getFailurePopup(controller).isShowing()) {
            PayResultController.getFailurePopup(controller).dismiss();
        }
    }
}
