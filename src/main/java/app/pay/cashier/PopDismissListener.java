/*
 * Gives result code 3 to the caller whenever the failure popup is dismissed, whether by its button
 * or in any other way.
 */
package app.pay.cashier;

import app.pay.ui.PayCallback;
import app.pay.ui.PopWindow;

public class PopDismissListener implements PopWindow.OnDismissListener {
    public final PayResultController controller;

    public final PayCallback callback;

    public PopDismissListener(PayResultController controller, PayCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        callback.onResult(3, "pay failed , click error window", "0");
    }
}
