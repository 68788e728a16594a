/*
 * Callback that reloads the NormalHomeViewModel it holds each time call runs, with no arguments or
 * result.
 */
package app.selsarix.home;

import com.baidu.eureka.page.selsarix.NormalHomeViewModel;

import app.common.callback.Callback2;

public final class RefreshTask implements Callback2 {
    public NormalHomeViewModel viewModel;

    public RefreshTask(NormalHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.reload();
    }
}
