/*
 * Handles the two buttons of a dialog shown by the home fragment: the left one opens AppUiUtils
 * using the fragment's context, and the right one only dismisses.
 */
package app.selsarix.home;

import app.account3.AccountManager;
import app.config5.AppUiUtils;
import app.tools.dialog.CommonDialog;

public class DismissDialogCallback implements CommonDialog.OnDialogButtonListener {
    public CommonDialog dialog;
    public NormalHomeFragment viewModel;

    public DismissDialogCallback(NormalHomeFragment normalHomeFragment, CommonDialog commonDialog) {
        this.viewModel = normalHomeFragment;
        this.dialog = commonDialog;
    }

    @Override // app.tools.dialog.CommonDialog.OnDialogButtonListener
    public void onLeftClick() {
        // The account name and uid are passed along only for a logged-in user; otherwise the
        // screen opens without them.
        if (AccountManager.getInstance().isLoggedIn()) {
            AppUiUtils.setAccountInfo(AccountManager.getInstance().getDisplayName(), AccountManager.getInstance().getUid());
        }
        AppUiUtils.open(this.viewModel.getContext());
        this.dialog.dismiss();
    }

    @Override // app.tools.dialog.CommonDialog.OnDialogButtonListener
    public void onRightClick() {
        this.dialog.dismiss();
    }
}
