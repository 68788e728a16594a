/*
 * Passes an error to AccountApi.notifyEditError with the caller's callback; the Throwable is cast
 * to ApiException, so any other type throws ClassCastException.
 */
package app.account2;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ToastErrorConsumer implements Consumer {
    public AuthRequestManager.ResultCallback callback;

    public ToastErrorConsumer(AuthRequestManager.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object error) throws Throwable {
        AuthRequestManager.AccountApi.notifyEditError(callback, (ApiException) error);
    }
}
