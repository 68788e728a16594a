package app.splash;

import com.baidu.baike.activity.SplashViewModel;

import h.a.a.g.g_2;

public final class SplashViewModelConsumer implements g_2 {

    public SplashViewModel viewModel;

    public SplashViewModelConsumer(SplashViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object remain) {
        // The value must be a Long; any other type fails the cast.
        SplashViewModel.onCountDownTick(viewModel, (Long) remain);
    }

}
