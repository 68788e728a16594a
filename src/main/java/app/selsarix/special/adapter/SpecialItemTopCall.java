/*
 * A parameterless Callback2 that forwards each call to its bound SpecialItemViewModel's
 * notifyTopClick, letting a plain callback trigger the top action.
 */
package app.selsarix.special.adapter;

import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

import app.common.callback.Callback2;

public final class SpecialItemTopCall implements Callback2 {
    public SpecialItemViewModel viewModel;

    public SpecialItemTopCall(SpecialItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.notifyTopClick();
    }
}
