/*
 * Receives the answer to the status query started by PayResultController.queryPayStatus. Both
 * paths first report through the controller, which also hides the loading indicator. An error ends
 * with a failure callback. A success is sorted by payStatus into a paid result, the confirm popup
 * or the failure popup.
 */
package app.pay.cashier;

import android.content.Context;
import android.os.Bundle;

import app.resource.ids.AppResources;
import app.http2.ResultCallback;
import app.pay.session.PayResultFormatter;
import app.pay.ui.PayCallback;

import org.json.JSONObject;

public class PayQueryCallback extends ResultCallback {
    public final PayResultController controller;

    public final PayCallback callback;

    /**
     * Copied from queryStatus: true lets an unpaid status open the confirm popup, and false sends
     * it to the failure popup.
     */
    public final boolean showDialog;

    public final Context context;

    public final Bundle bundle;

    public PayQueryCallback(PayResultController controller, PayCallback callback, boolean queryStatus, Context context, Bundle bundle) {
        this.controller = controller;
        this.callback = callback;
        this.showDialog = queryStatus;
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public void onError(Throwable throwable, String pluginCode) {
        // Result type "2" marks a failed request, with the plugin code as its message.
        PayResultController.reportStatus(controller, "2", pluginCode);
        callback.onFailure(context.getString(AppResources.StringRes2.wx_h5_trade_fail), -1, null);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to JSONObject, so any other type throws ClassCastException here.
        handlePayResult((JSONObject) result);
    }

    // Status 2 means paid; otherwise offer the confirm popup or show the failure popup.
    public void handlePayResult(JSONObject resultObject) {
        // A missing payStatus defaults to 3, so it counts as not paid.
        int payStatus = resultObject.optInt("payStatus", 3);
        PayResultController.reportStatus(controller, "1", String.valueOf(payStatus));
        if (payStatus == 2) {
            String resultInfo = PayResultFormatter.format(0, resultObject.optString("payOrderNo"), resultObject.optString("msg"));
            callback.onResult(0, resultInfo, "0");
        } else if (showDialog) {
            PayResultController.showConfirmDialog(controller, context, bundle, callback);
        } else {
            PayResultController.showFailurePopup(controller, context, callback);
        }
    }

}
