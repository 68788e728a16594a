/*
 * Button listener for the audit-failure CommonDialog, where the left and the right button both
 * just dismiss the dialog it was built with.
 */
package app.mine.adapter;

import app.tools.dialog.CommonDialog;

public final class AuditFailedDialogListener implements CommonDialog.OnDialogButtonListener {
    public final CommonDialog dialog;

    public AuditFailedDialogListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void onLeftClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        this.dialog.dismiss();
    }
}
