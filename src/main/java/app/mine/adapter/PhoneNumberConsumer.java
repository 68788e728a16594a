/*
 * Data-binding consumer that stores each value it receives as the phone number on
 * CustomerServiceViewModel. The value is cast to String, so any other type throws
 * ClassCastException.
 */
package app.mine.adapter;

import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;

import com.baidu.kc.framework.binding.command.BindingConsumer;

public final class PhoneNumberConsumer implements BindingConsumer {
    public CustomerServiceViewModel viewModel;

    public PhoneNumberConsumer(CustomerServiceViewModel customerServiceViewModel) {
        this.viewModel = customerServiceViewModel;
    }

    @Override
    public final void call(Object obj) {
        this.viewModel.setPhoneNumber((String) obj);
    }
}
