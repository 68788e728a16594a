/*
 * Handles the exit dialog's buttons: the left one only dismisses it, while the right one dismisses
 * it and asks the view model to confirm leaving.
 */
package app.account2;

import com.baidu.eureka.page.authentication.AuthAreaViewModel;
import com.baidu.kc.framework.base.BaseViewModel;

import app.tools.dialog.CommonDialog;

public class ExitDialogListener implements CommonDialog.OnDialogButtonListener {
    public final AuthAreaFragment fragment;

    public ExitDialogListener(AuthAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        AuthAreaFragment.getDialog(this.fragment).dismiss();
    }

    @Override
    public void onRightClick() {
        //关闭弹窗
        AuthAreaFragment.getDialog(this.fragment).dismiss();
        // The view model comes back typed as BaseViewModel, so it is cast to AuthAreaViewModel to
        // reach confirmExit.
        BaseViewModel viewModel1 = AuthAreaFragment.getAuthViewModel(this.fragment);
        ((AuthAreaViewModel) viewModel1).confirmExit();
    }
}
