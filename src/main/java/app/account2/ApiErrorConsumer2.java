/*
 * Forwards an RxJava error to the handler's celebrity-info failure path, along with the result
 * callback; the error must be an ApiException or the cast throws ClassCastException.
 */
package app.account2;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Passes a failed request's {@link ApiException} to the handler together with the callback.
 */
public final class ApiErrorConsumer2 implements Consumer {
    public AuthRequestManager.AccountApi handler;
    public AuthRequestManager.ResultCallback callback;

    public ApiErrorConsumer2(AuthRequestManager.AccountApi handler, AuthRequestManager.ResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void accept(Object error) throws Throwable {
        handler.onCelebrityInfoFailure(callback, (ApiException) error);
    }
}
