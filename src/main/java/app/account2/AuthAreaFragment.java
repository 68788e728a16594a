/*
 * Hosts the area step of authentication: it asks the view model to choose an identity when data is
 * initialised, and starts face verification when the title text is tapped. The view model's
 * exitEvent is observed through AreaStateObserver, so each emission opens a confirm-exit dialog
 * whose buttons ExitDialogListener handles. The fragment is registered with the RxBus from
 * initParam until onDestroyView, and while registered an event keyed 5000 closes the host
 * activity.
 */
package app.account2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthAreaViewModel;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.framework.base.BaseViewModel;

import app.databinding.AuthAreaBinding;
import app.rxbus.RxBus;
import app.rxbus.Subscribe;
import app.storage.StatusBarUtil;
import app.tools.dialog.CommonDialog;

public class AuthAreaFragment extends BaseFragment<AuthAreaBinding, AuthAreaViewModel> {
    public static final String AREA_KEY = "area";
    public CommonDialog dialog;

    /**
     * Static accessors let ExitDialogListener reach the dialog and view model it needs to dismiss
     * and notify.
     */
    public static CommonDialog getDialog(AuthAreaFragment fragment) {
        return fragment.dialog;
    }

    public static BaseViewModel getAuthViewModel(AuthAreaFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Registration is needed for authSuccess to receive bus events; it is paired with
        // unregister in onDestroyView.
        RxBus.getInstance().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.chooseIdentity();
        binding.titleText.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_auth_area;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unregister(this);
    }

    @Override
    public boolean supportTintStatusBar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.refresh(getActivity());
    }

    /**
     * The boolean payload is ignored; any event with this key finishes the activity.
     */
    @Subscribe(eventKey = 5000)
    public void authSuccess(boolean result) {
        getActivity().finish();
    }

    @Override
    public boolean isBackPressed() {
        // Back handling is delegated to the view model, and true is returned whatever it does.
        viewModel.onBackPressed();
        return true;
    }

    @Override
    public void initViewObservable() {
        viewModel.holder.exitEvent.observe(this, new AreaStateObserver(this));
    }

    public void onAreaChanged(Object val) {
        showExitDialog();
    }

    /**
     * 退出认证页面
     */
    private void showExitDialog() {
        // The dialog is built once and reused, while its texts and listener are set again on every
        // show.
        if (dialog == null) {
            dialog = new CommonDialog.Builder().create(getContext());
        }
        dialog.setTitleText(getString(R.string.auth_dialog_exit_title))
                .setMessage(getString(R.string.auth_dialog_exit_content))
                .setButtons(getString(R.string.common_cancel),
                        getString(R.string.auth_dialog_exit_away))
                .setListener(new ExitDialogListener(this))
                .show();
    }

}
