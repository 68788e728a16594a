/*
 * Adapts an RxJava error Consumer to HomePresenter.onApiError for the stored owner.
 */
package app.splash;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

/**
 *API错误回调
 */
public final class ApiErrorConsumer implements Consumer {

    public HomePresenter owner;

    public ApiErrorConsumer(HomePresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object error) {
        // The error is cast to ApiException, so any other Throwable type throws ClassCastException
        // here.
        HomePresenter.onApiError(owner, (ApiException) error);
    }

}
