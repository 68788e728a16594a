/*
 * Hides the sign view and ends the flow as a user cancel with reason 1 and code 1000;
 * onApplyResult posts it when the channel returns code 60001.
 */
package cashier.sign.dialog;

import android.view.View;

public class CancelRunnable implements Runnable {

    private final ApplySignDialog owner;

    public CancelRunnable(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        owner.getSignView().setVisibility(View.GONE);
        ApplySignDialog.finishWithResult(owner, 1, 1000, "user cancel");
    }

}
