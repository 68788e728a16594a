/*
 * A Callback2 adapter that calls MainViewModel.selectTabZero on the held view model each time
 * call() runs.
 */
package app.splash;

import com.baidu.baike.activity.MainViewModel;

import app.common.callback.Callback2;

public final class MainViewModelCallback implements Callback2 {

    public MainViewModel viewModel;

    public MainViewModelCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        MainViewModel.selectTabZero(viewModel);
    }

}
