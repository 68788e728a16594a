/*
 * Swaps the sign view for the success view; the first getSuccessView call also binds successTip
 * and the confirm listener.
 */
package cashier.sign.dialog;

import android.view.View;

public class ShowSuccessRunnable implements Runnable {

    private final ApplySignDialog owner;

    public ShowSuccessRunnable(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        owner.getSignView().setVisibility(View.GONE);
        owner.getSuccessView().setVisibility(View.VISIBLE);
    }

}
