package app.profile;

import com.baidu.kc.network.ApiException;

import h.a.a.g.g_2;

public final class ApiFailureConsumer implements g_2 {
    public AuthRequestManager errorHandler;

    public ApiFailureConsumer(AuthRequestManager errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final void accept(Object error) {
        AuthRequestManager.onCardInfoFailed(errorHandler, (ApiException) error);
    }
}
