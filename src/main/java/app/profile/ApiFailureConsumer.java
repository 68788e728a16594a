/*
 * RxJava consumer that casts each error to ApiException and passes it, together with the held
 * AuthRequestManager, to the static onCardInfoFailed handler.
 */
package app.profile;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ApiFailureConsumer implements Consumer {
    public AuthRequestManager errorHandler;

    public ApiFailureConsumer(AuthRequestManager errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void accept(Object error) {
        AuthRequestManager.onCardInfoFailed(errorHandler, (ApiException) error);
    }
}
