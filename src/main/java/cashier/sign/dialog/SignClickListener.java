/*
 * Server-flow sign button: it reports stat event 201, calls the sign view's a(false), then starts
 * the server query with its 5-second timeout.
 */
package cashier.sign.dialog;

import android.view.View;

import app.pay.stat.StatReporter;
import app.pay.stat.StatEvent;

public class SignClickListener implements View.OnClickListener {
    private final ApplySignDialog owner;

    public SignClickListener(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        StatReporter.report(new StatEvent("201").put("type", 1));
        owner.getSignView().a(false);
        ApplySignDialog.requestOpen(owner);
    }

}
