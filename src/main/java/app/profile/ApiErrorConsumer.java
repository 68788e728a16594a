/*
 * RxJava consumer that casts each error it receives to ApiException and passes it, with the held
 * AuthRequestManager, to the static onCreateCardFailed handler.
 */
package app.profile;

import com.baidu.kc.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ApiErrorConsumer implements Consumer {
    public AuthRequestManager errorHandler;

    public ApiErrorConsumer(AuthRequestManager errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void accept(Object error) {
        AuthRequestManager.onCreateCardFailed(errorHandler, (ApiException) error);
    }
}
