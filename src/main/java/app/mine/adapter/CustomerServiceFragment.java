/*
 * Hosts the customer service screen. It reads the user name from its arguments, sizes the divider
 * to the system status bar height, and titles the page with that name. It also forwards the view
 * model's reply LiveData to LiveDataForwardObserver, and the status bar is configured during setup
 * and reapplied on every resume.
 */
package app.mine.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.baidu.baike.R;
import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;
import com.baidu.kc.framework.base.BaseFragment;

import app.databinding.FragmentUserCustomerServiceBinding;
import app.storage.StatusBarUtil;

public class CustomerServiceFragment extends BaseFragment<FragmentUserCustomerServiceBinding, CustomerServiceViewModel> {

    public String userName;

    public static final String KEY_USER_NAME = "user_name";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_user_customer_service;
    }

    @Override
    public int initVariableId() {
        // data binding variable id
        return 2;
    }

    @Override
    public void initParam() {
        // A missing arguments bundle or a missing key both give an empty name, so the title format
        // never receives null.
        userName = getArguments() != null ? getArguments().getString(KEY_USER_NAME,"") : "";
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initViewObservable() {
        viewModel.replyHolder.reply.observe(this, new LiveDataForwardObserver(this));
    }

    private void loadData() {
        initStatusBar2();
    }

    private void initStatusBar2() {
        StatusBarUtil.setStatusBarColor(getActivity(), 0, null);
        ///计算状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        // The divider's height is overwritten with the status bar height read from the system
        // dimension, so its layout height only serves as a placeholder.
        ViewGroup.LayoutParams layoutParams = binding.divider.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.divider.setLayoutParams(layoutParams);
        binding.submitText.setText(getString(R.string.user_customer_service_title, userName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The argument is ignored; any call empties the input field.
     */
    public void clearInput(Object obj) {
        binding.inputEdit.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, while the status bar color set in initStatusBar2 comes only
        // from the initData path.
        StatusBarUtil.applyStatusBar(getActivity());
    }
}
