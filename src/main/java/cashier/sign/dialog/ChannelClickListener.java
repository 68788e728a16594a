/*
 * Handles the sign button in the channel flow: it reports stat event 201, calls the sign view's
 * a(true), then hands signInfo to the channel through startSign.
 */
package cashier.sign.dialog;

import android.view.View;

import app.pay.stat.StatReporter;
import app.pay.stat.StatEvent;

public class ChannelClickListener implements View.OnClickListener {
    private final ApplySignDialog owner;

    public ChannelClickListener(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        StatReporter.report(new StatEvent("201").put("type", 1));
        owner.getSignView().a(true);
        ApplySignDialog.startSign(owner);
    }

}
