/*
 * Binding consumer that casts each value it receives to String and passes it to the view model's
 * onTextCallback.
 */
package app.selsarix.home;

import com.baidu.eureka.page.selsarix.SpecialHomeViewModel;

import com.baidu.kc.framework.binding.command.BindingConsumer;

public final class SpecialHomeStringCallback implements BindingConsumer {
    public SpecialHomeViewModel viewModel;

    public SpecialHomeStringCallback(SpecialHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object obj) {
        this.viewModel.onTextCallback((String) obj);
    }
}
