package app.splash;

import com.baidu.kc.network.ApiException;

import h.a.a.g.g_2;

/**
 *API错误回调
 */
public final class ApiErrorConsumer implements g_2 {

    public HomePresenter owner;

    public ApiErrorConsumer(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object error) {
        // The cast assumes every error is an ApiException; any other type throws here.
        HomePresenter.onApiError(owner, (ApiException) error);
    }

}
