/*
 * Receives the reply to the Alipay authorize call made in signWithAliPay. It clears
 * aliPayErrorClose, so the delayed check in onRestart will not start a status poll, and passes the
 * response to handleSignResult.
 */
package app.pay.sign;

import app.http2.ResultCallback;
import app.pay.session.CashierLog;

import org.json.JSONObject;

/**
 * 调起支付宝作用后回调
 */
public class AliSignCallback extends ResultCallback {

    private final AutoSignView autoSignView;

    public AliSignCallback(AutoSignView autoSignView) {
        this.autoSignView = autoSignView;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the result is a JSONObject; any other type throws ClassCastException
        // here.
        onAliSignSuccess((JSONObject) result);
    }

    public void onAliSignSuccess(final JSONObject response) {
        CashierLog.logWithTag(AutoSignView.TAG, "signToAli#onSuccess:" + response.toString());
        autoSignView.setAliPayErrorClose(false);
        autoSignView.handleSignResult(response);
    }
}
