/*
 * Holds the code and message of a sign failure until the error popup is dismissed, or until
 * showErrorDialog calls it directly for a finishing Activity, then reports them as result 1.
 */
package app.pay.sign;

import app.pay.ui.PopWindow;

public class SignErrorDismissListener implements PopWindow.OnDismissListener {

    private final AutoSignView autoSignView;

    private final int code;

    private final String message;

    public SignErrorDismissListener(AutoSignView autoSignView,
                                    int code, String message) {
        this.autoSignView = autoSignView;
        this.code = code;
        this.message = message;
    }

    @Override
    public void onDismiss() {
        autoSignView.reportSignResult(1, code, message);
    }
}
