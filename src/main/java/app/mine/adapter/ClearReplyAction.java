/*
 * Data-binding action that asks CustomerServiceViewModel to clear its reply each time it is
 * called, keeping no state beyond the view model it wraps.
 */
package app.mine.adapter;

import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;

import com.baidu.kc.framework.binding.command.BindingAction;

public final class ClearReplyAction implements BindingAction {
    public CustomerServiceViewModel viewModel;

    public ClearReplyAction(CustomerServiceViewModel customerServiceViewModel) {
        this.viewModel = customerServiceViewModel;
    }

    @Override
    public final void call() {
        this.viewModel.clearReply();
    }
}
