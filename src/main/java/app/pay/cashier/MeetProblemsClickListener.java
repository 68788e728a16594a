/*
 * Handles a tap on the "meet problems" button of the confirm popup: it closes the popup, logs
 * event 103 with type "1", and ends the flow by giving result code 3 to the caller's callback.
 */
package app.pay.cashier;

import android.view.View;

import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import app.pay.ui.PayCallback;

public class MeetProblemsClickListener implements View.OnClickListener {
    public final PayResultController controller;

    public final PayCallback callback;

    public MeetProblemsClickListener(PayResultController controller, PayCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        PayResultController.getMeetProblemsPopup(controller).dismiss();
        StatReporter.report(new StatEvent("103").addParam("type", "1"));
        callback.onResult(3, "pay failed , click choose window", "0");
    }
}
