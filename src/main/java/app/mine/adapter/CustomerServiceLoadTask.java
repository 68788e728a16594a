package app.mine.adapter;

import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;

import com.baidu.kc.framework.binding.command.BindingAction;

public final class CustomerServiceLoadTask implements BindingAction {
    public CustomerServiceViewModel viewModel;

    public CustomerServiceLoadTask(CustomerServiceViewModel customerServiceViewModel) {
        this.viewModel = customerServiceViewModel;
    }

    /**
     * Each call clears the view model's reply; this task keeps no state of its own.
     */
    @Override
    public final void call() {
        this.viewModel.clearReply();
    }
}
