/*
 * Routes an error to AccountApi.notifySubmitError with the caller's callback; a Throwable that is
 * not an ApiException makes the cast throw ClassCastException.
 */
package app.account2;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class NetworkErrorConsumer implements Consumer {
    public AuthRequestManager.ResultCallback callback;

    public NetworkErrorConsumer(AuthRequestManager.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object error) throws Throwable {
        AuthRequestManager.AccountApi.notifySubmitError(callback, (ApiException) error);
    }
}
