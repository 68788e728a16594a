/*
 * Handles a tap on the "already paid" button of the confirm popup. It closes that popup, logs
 * which button was tapped, and asks the controller to query the payment status once more.
 */
package app.pay.cashier;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import app.pay.ui.PayCallback;

public class AlreadyPaidClickListener implements View.OnClickListener {
    public final PayResultController controller;

    public final Context context;

    public final Bundle bundle;

    public final PayCallback callback;

    public AlreadyPaidClickListener(PayResultController controller, Context context, Bundle bundle, PayCallback callback) {
        this.controller = controller;
        this.context = context;
        this.bundle = bundle;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        PayResultController.getMeetProblemsPopup(controller).dismiss();
        // Event 103 is shared with the other button; type "2" marks this one.
        StatReporter.report(new StatEvent("103").addParam("type", "2"));
        // Passing false means a result that is still not paid opens the failure popup, not this
        // confirm popup again.
        controller.queryPayStatus(context, bundle, callback, false);
    }
}
