/*
 * Hands a user-protocol request error to AccountApi.notifyUserProtocolError with the caller's
 * callback; the error must be an ApiException or the cast throws ClassCastException.
 */
package app.account2;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class DismissErrorConsumer implements Consumer {
    public AuthRequestManager.ResultCallback callback;

    public DismissErrorConsumer(AuthRequestManager.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object error) throws Throwable {
        AuthRequestManager.AccountApi.notifyUserProtocolError(callback, (ApiException) error);
    }
}
