/*
 * Bridges the user-protocol request's success stream to AccountApi.onUserProtocolSuccess, passing
 * the emitted value cast to AuthUserProtocolV1 together with the caller's result callback.
 */
package app.account2;

import com.baidu.kc.network.AuthUserProtocolV1;

import io.reactivex.rxjava3.functions.Consumer;

public final class AuthUserConsumer implements Consumer {
    public AuthRequestManager.ResultCallback callback;

    public AuthUserConsumer(AuthRequestManager.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object protocol) throws Throwable {
        AuthRequestManager.AccountApi.onUserProtocolSuccess(callback, (AuthUserProtocolV1) protocol);
    }
}
