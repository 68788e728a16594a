package app.mine.adapter;

import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;

import app.main.common.base.callback.function.ActionCallback;

public final class CustomerServiceOpenTask implements ActionCallback {
    public CustomerServiceViewModel viewModel;

    public CustomerServiceOpenTask(CustomerServiceViewModel customerServiceViewModel) {
        this.viewModel = customerServiceViewModel;
    }

    /**
     * Every call goes straight to openCustomerService, so repeated invocations each reach the view
     * model.
     */
    @Override
    public final void call() {
        this.viewModel.openCustomerService();
    }
}
