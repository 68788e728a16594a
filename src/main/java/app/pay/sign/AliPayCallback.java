/*
 * Ends the Alipay sign-status poll started by queryAliPay. Both outcomes hide the query toast;
 * success then reports result 0 with code 100002, and failure restores the idle sign button.
 */
package app.pay.sign;

import app.pay.poll.PollListener;

/**
 * 支付宝签约
 */
public class AliPayCallback implements PollListener {

    private final AutoSignView autoSignView;

    public AliPayCallback(AutoSignView autoSignView) {
        this.autoSignView = autoSignView;
    }

    @Override
    public void onSuccess() {
        autoSignView.dismissToast();
        autoSignView.reportError(100002, "");
    }

    @Override
    public void onFailure() {
        autoSignView.dismissToast();
        autoSignView.restoreIdleState();
    }
}
