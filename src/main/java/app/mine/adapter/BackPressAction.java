package app.mine.adapter;

import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;

import com.baidu.kc.framework.binding.command.BindingAction;

public final class BackPressAction implements BindingAction {
    public CustomerServiceViewModel viewModel;

    public BackPressAction(CustomerServiceViewModel customerServiceViewModel) {
        this.viewModel = customerServiceViewModel;
    }

    /**
     * Every call goes straight to onBackPressed (the page's back button), so repeated invocations
     * each reach the view model.
     */
    @Override
    public final void call() {
        this.viewModel.onBackPressed();
    }
}
