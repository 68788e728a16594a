/*
 * Forwards each value from an RxJava stream, as a Long, to SplashViewModel.onCountDownTick for the
 * held view model.
 */
package app.splash;

import com.baidu.baike.activity.SplashViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashViewModelConsumer implements Consumer {

    public SplashViewModel viewModel;

    public SplashViewModelConsumer(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object remain) {
        // The value is cast to Long, so any other type throws ClassCastException here.
        SplashViewModel.onCountDownTick(viewModel, (Long) remain);
    }

}
