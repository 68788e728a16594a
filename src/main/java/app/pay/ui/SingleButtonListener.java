/*
 * Forwards a click on the right button, when it is shown as a CommonDialog's only button, to its
 * entity's callback, and does nothing if no callback is set.
 */
package app.pay.ui;

import android.view.View;

public class SingleButtonListener implements View.OnClickListener {
    private final CommonDialog dialog;
    private final CommonDialog.ButtonEntity entity;
    SingleButtonListener(CommonDialog dialog,  CommonDialog.ButtonEntity entity) {
        this.dialog = dialog;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if(entity.getCallback() != null) {
            entity.getCallback().onButtonClick(dialog);
        }
    }
}
