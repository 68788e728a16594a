/*
 * Forwards a click on the left button of a two-button CommonDialog to its entity's callback,
 * passing the dialog, and does nothing if no callback is set.
 */
package app.pay.ui;

import android.view.View;

public class LeftButtonListener implements View.OnClickListener {

    private final CommonDialog dialog;
    private final CommonDialog.ButtonEntity entity;

    LeftButtonListener(CommonDialog dialog, CommonDialog.ButtonEntity button) {
        this.dialog = dialog;
        this.entity = button;
    }

    @Override
    public void onClick(View v) {
        if(entity.getCallback() != null) {
            entity.getCallback().onButtonClick(dialog);
        }
    }
}
