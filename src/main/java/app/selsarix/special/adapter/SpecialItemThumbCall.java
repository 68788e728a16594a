/*
 * A parameterless Callback2 that, when called, makes its bound SpecialItemViewModel toggle its
 * thumb state; the model must be set before the call.
 */
package app.selsarix.special.adapter;

import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;

import app.common.callback.Callback2;

public final class SpecialItemThumbCall implements Callback2 {
    public SpecialItemViewModel viewModel;

    public SpecialItemThumbCall(SpecialItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.toggleThumb();
    }
}
