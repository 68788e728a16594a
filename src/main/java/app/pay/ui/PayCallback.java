package app.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.poly.widget.PolyActivity;
import com.baidu.poly.widget.view.CountDownTextView;
import com.baidu.poly.widget.toast.LoadingToast;

import app.pay.PayManager;
import app.pay.cashier.PayResultController;
import app.pay.cashier.RiskParams;
import app.pay.channel.PayResultCode;
import app.pay.session.CashierLog;
import common.toast.LoadingHelper;
import common.toast.ToastUtils;
import pay.dialog.PayAbandonDialog;

/**
 * The pay view of the cashier screen. The steps that check an order or the account's risk report to
 * it: it shows their loading state and ends the payment with their result.
 */
public class PayCallback extends FrameLayout {

    public LoadingToast loadingToast;
    public CountDownTextView payTitleTv;
    public PayAbandonDialog stayDialogController;

    public PayCallback(Context context) {
        super(context);
        payTitleTv = new CountDownTextView(context);
        payTitleTv.setListener(new CountDownFinishListener(this));
        addView(payTitleTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** The title that counts down the time left to pay. */
    public CountDownTextView getPayTitleTv() {
        return payTitleTv;
    }

    /** The "abandon payment?" and order-timeout dialogs, with the time left in the title. */
    public PayAbandonDialog getStayDialogController() {
        if (stayDialogController == null) {
            stayDialogController = new PayAbandonDialog();
            stayDialogController.setConfig(new CountDownInfoProvider(this));
        }
        return stayDialogController;
    }

    public void showLoading(String message) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        hideLoading();
        loadingToast = LoadingHelper.showLoading(this, params, message, -1L);
    }

    public void hideLoading() {
        LoadingHelper.hideLoading(loadingToast);
        loadingToast = null;
    }

    /**
     * Ends the payment with a status of PayResultCode and the result text; the error code is a
     * number in text, "0" for none.
     */
    public void onResult(int statusCode, String result, String errorCode) {
        CashierLog.info("PayCallback#onResult:" + statusCode + "," + errorCode);
        hideLoading();
        PolyActivity.a(statusCode, parseCode(errorCode), result);
    }

    public void onPayResult(int statusCode, String message, String errorCode, String orderNo, Object extra,
            String payChannel) {
        CashierLog.info("PayCallback#onPayResult:" + payChannel + "," + orderNo);
        onResult(statusCode, message, errorCode);
    }

    /** The order cannot be paid any more (it timed out): the payment ends in an error. */
    public void showError(String message, int errorCode, String orderNo, String payChannel) {
        onResult(PayResultCode.RESULT_ERROR, message, String.valueOf(errorCode));
    }

    public void onFailure(String message, int statusCode, Object extra) {
        onResult(statusCode, message, "0");
    }

    /** The order's status could not be read: the user stays on the cashier and may try again. */
    public void onQueryFailed() {
        ToastUtils.showSimpleToast(getContext(), PayResultCode.QUERY_FAILURE_MESSAGE);
    }

    /**
     * The risk check has ended, passed or not needed (true when it could not run); the payment goes
     * on with what the check added to the order, and the order's result is read again.
     */
    public void onRiskResult(boolean unchecked, RiskParams params) {
        CashierLog.info("PayCallback#onRiskResult:" + unchecked);
        PayResultController.getInstance().queryPayStatus(getContext(), params.extras, this, false);
    }

    /** The user gave up the risk check, and with it the payment. */
    public void onCancel() {
        PayManager.getInstance().onPayResult(PayResultCode.RESULT_CANCEL, "risk check cancelled");
    }

    public void onFinish(boolean close) {
        if (close && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
