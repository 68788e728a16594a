/*
 * Confirm button on the success view: ends the channel flow as a success with reason 0 and code 0,
 * reporting stats and dismissing the dialog.
 */
package cashier.sign.dialog;

import android.view.View;

public class SuccessClickListener implements View.OnClickListener {
    private final ApplySignDialog owner;

    public SuccessClickListener(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        ApplySignDialog.finishWithResult(owner, 0, 0, "  sign success ali");
    }

}
