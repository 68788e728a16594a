/*
 * Close button: ends the flow as a user cancel with reason 1 and code 1000, which reports stats
 * and dismisses the dialog.
 */
package cashier.sign.dialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    private final ApplySignDialog owner;

    public CloseClickListener(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        ApplySignDialog.finishWithResult(owner, 1, 1000, "user cancel");
    }

}
